/*
 * A sort-dialog callback whose onSelected does nothing. The constructor ignores the listener it is
 * given.
 */
package app.nav;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;

public class NoOpDialogCallback implements SortDialogFragment.SortSelectedCallback{
  public NoOpDialogCallback(ViewMenuItemListener listener) {
  }

  @Override
  public void onSelected(Dialog dialog) {

  }
}
