package contract.effect;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.contracts.SimpleEffect;
import kotlin.internal.ContractsDsl;

/**
 * An effect that specifies how many times a function parameter is being called from a function sharing the effect.
 *
 * 函数的调用次数
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface CallsEffect extends SimpleEffect {
}
