package unnamed;

/** The time texts beside a time bar. */
public interface TimeLabels {
  void setTimes(CharSequence current, CharSequence total);
}
