/*
 * Closes the clicked SweetAlertDialog with its dismiss animation, whatever its type.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissSuccessListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
