package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentAccounts {
  private FragmentAccounts() {}

  /** Records in the fragment's arguments which account it works for. */
  public static void attach(Fragment fragment, AccountIdentity account) {
    Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
    args.putString("account_id", account.getId());
    fragment.setArguments(args);
  }
}
