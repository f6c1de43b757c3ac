package contract.extra;

/**
 * Extension of the contract scope.
 *
 * @see contract.extra.ContractScopeBase
 */
public interface ContractScopeExtension extends ContractScopeBase {
}
