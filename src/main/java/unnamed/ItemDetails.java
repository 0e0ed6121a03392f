package unnamed;

/** A row's details; valueCase 2 holds a string that is read out. */
public final class ItemDetails {
    public static final ItemDetails defaultInstance = new ItemDetails();

    public int valueCase;
    public Object value;
}
