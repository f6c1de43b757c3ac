package contract.extra;

/**
 * This is the base interface for extended contract builder lambdas.
 *
 * @see contract.extra.ContractMarker
 */
public interface ContractScopeBase extends ContractMarker {
}
