/*
 * Closes the clicked SweetAlertDialog with its dismiss animation.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissAlertListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
