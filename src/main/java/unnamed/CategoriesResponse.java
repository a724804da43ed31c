/*
 * Exposes the shared CategoriesResponseSerializer singleton as this type's serializer.
 */
package unnamed;

public final class CategoriesResponse {
    public final lb2 serializer() {
        return CategoriesResponseSerializer.INSTANCE;
    }
}
