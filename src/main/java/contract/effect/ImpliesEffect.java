package contract.effect;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

/**
 * Represents an effect that when some boolean expression (known as an antecedentResult) is true, another boolean expression is also true.
 *
 * 当 antecedentResult 条件其为真时，其结果也为真
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ImpliesEffect extends ContractEffect {
}
