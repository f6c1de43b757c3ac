package types.model;

/**
 * 可能为空的类型标记
 */
public interface NullableTypeMarker extends TypeConstructorMarker {
}
