package com.obvitec.cpt.event;

/**
 * Asks MainActivity to close its registration-success dialog.
 */
public class CloseMainRegistSuccessDialogEvent {
}
