package types.model;

import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

/**
 * 类型系统的基本类型
 */
public interface TypeSystemContextMarker extends TypeSystemContext {
}
