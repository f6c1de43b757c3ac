package types.model;

/**
 * 类型构造者的基本类型
 */
public interface TypeConstructorMarker extends TypeBaseMarker {
}
