package unnamed;

public final class ViewMargins {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public ViewMargins(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
