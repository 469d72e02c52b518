/*
 * Confirm handler that only closes the SweetAlert dialog with its dismiss animation.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissSweetClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
