package unnamed;

/** Turns one fetched page of a store list into its items and whether more pages follow. */
public interface Repository {
    PageResult load(String json) throws Exception;
}
