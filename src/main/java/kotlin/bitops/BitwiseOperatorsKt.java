package kotlin.bitops;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

/**
 * Every helper is private and inline-only, so callers outside this class never invoke them
 * directly.
 */
public final class BitwiseOperatorsKt {

    /**
     * Performs a bitwise AND operation between the two values.
     * 位与操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final byte andBytes(byte value, byte other) {
        // A compound assignment widens both bytes to int and narrows the result back implicitly.
        // The result always stays in byte range and cannot overflow.
        value &= other;
        return (byte)value;
    }

    /**
     * Performs a bitwise AND operation between the two values.
     * 位与操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final short andShorts(short value, short other) {
        value &= other;
        return (short)value;
    }

    /**
     * Inverts the bits in this value.
     * 位取反操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final byte invBytes(byte value) {
        // XOR with -1 flips all eight bits. For example, 15 (0x0F) becomes (byte) 0xF0, which is
        // -16.
        value = (byte)((byte)((byte)value ^ -1));
        return (byte)value;
    }

    /**
     * Inverts the bits in this value.
     * 位取反操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final short invShorts(short value) {
        value = (short)((short)((short)value ^ -1));
        return (short)value;
    }

    /**
     * Performs a bitwise OR operation between the two values.
     * 位或操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final byte orBytes(byte value, byte other) {
        // Sign extension sets the same high bits in both ints, so narrowing gives a plain 8-bit
        // OR. For example, -128 | 1 = -127.
        value |= other;
        return (byte)value;
    }

    /**
     * Performs a bitwise OR operation between the two values.
     * 位或操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final short orShorts(short value, short other) {
        value |= other;
        return (short)value;
    }

    /**
     * Performs a bitwise XOR operation between the two values.
     * 位异或操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final byte xorBytes(byte value, byte other) {
        // For example, 5 ^ 3 = 6. XOR with the same value twice restores the original.
        value ^= other;
        return (byte)value;
    }

    /**
     * Performs a bitwise XOR operation between the two values.
     * 位异或操作符
     */
    @SinceKotlin(
            version = "1.1"
    )
    @InlineOnly
    private static final short xorShorts(short value, short other) {
        value ^= other;
        return (short)value;
    }
}
