package types.model;

/**
 * 确定不为空的类型标记
 */
public interface DefinitelyNotNullMarker extends TypeConstructorMarker {
}
