package app.util;

/**
 * What a dialog's confirm button does once the dialog is dismissed.
 */
public interface DialogAction {
    void execute();
}
