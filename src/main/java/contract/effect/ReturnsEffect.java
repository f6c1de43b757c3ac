package contract.effect;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

/**
 * Represents an effect that the function sharing it a contract with returns a normal execution result,
 * which means that no exception is thrown.
 *
 * 此函数正常返回结果，并不抛出异常
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ReturnsEffect extends ContractEffect {
}
