package contract.effect;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.contracts.SimpleEffect;
import kotlin.internal.ContractsDsl;

/**
 * An effect that specifies a function parameter to be called exactly once in a function sharing such an effect.
 *
 * 此函数在合约共享的方法中只会调用一次
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ExactlyOnceEffect extends SimpleEffect {
}
