/*
 * Joins the local marker with the library TypeSystemContext and adds no members.
 */
package types.model;

import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

public interface TypeSystemContextOwner extends TypeSystemContextMarker, TypeSystemContext {
}
