package contract.extra;

/**
 * Marker of the extended contract builder scopes.
 */
public interface ContractMarker {
}
