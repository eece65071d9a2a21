package co.evvalio.android_sdk;

/**
 * Resource identifiers of the SDK.
 *
 * It is not allowed to extend this class.
 */
public final class R {
    private R() {
    }


    public static final class string {
        public static final int delete_card = 2132022272;
        public static final int mock_three_ds_button_cancel = 2132022273;
        public static final int mock_three_ds_button_confirm = 2132022274;
        public static final int google_pay = 2132022275;
        /** Cancel button text */
        public static final int action_cancel = 2132017215;
        /** Confirm button text */
        public static final int action_confirm = 2132017216;
        /** Remove button text */
        public static final int action_remove = 2132017217;

        /** Brand name */
        public static final int brand_evvalio = 2132017393;
        /** Secured and encrypted by text */
        public static final int secured_and_encrypted_by = 2132020942;
        public static final int saved_card_title = 2132020928;
        public static final int exp = 2132018433;
        public static final int payment_method_card_delete_message = 2132020469;
        public static final int delete_card_dialog_title = 2132018268;
        public static final int delete_card_dialog_confirm = 2132018267;

        public static final int payment_method__other_payments = 2132020465;
        public static final int payment_method__other_payments_title = 2132020466;
        public static final int payment_method_card_cvc_title = 2132020468;
        public static final int payment_method_amount_title = 2132020467;

        public static final int result_screen_success_title = 2132020904;
        public static final int result_screen_success_message = 2132020903;
        public static final int result_screen_failure_title = 2132020900;
        public static final int result_screen_failure_message = 2132020899;
        public static final int result_screen_security_violation_title = 2132020902;
        public static final int result_screen_security_violation_text = 2132020901;
        public static final int result_screen_button_go_back_text = 2132020897;
        public static final int result_screen_button_go_home_text = 2132020898;
        public static final int confirm_payment_button_text = 2132017666;
        public static final int currency_eur = 2132018230;
        public static final int currency_gbp = 2132018231;
        public static final int currency_usd = 2132018234;
        public static final int mock_three_ds_title = 2132019719;
        public static final int mock_three_ds_message = 2132019718;
        public static final int pay_with_card = 2132020461;
        public static final int pay_with = 2132020460;
        public static final int pay = 2132020445;
        public static final int or_pay_with = 2132019986;
        public static final int pay_by_card_checkbox_message = 2132020450;
        public static final int pay_by_card_checkbox_toolbar_message = 2132020451;
        public static final int pay_by_card_button_text = 2132020449;
        public static final int input_card_number_title = 2132019028;
        public static final int input_card_number_placeholder = 2132019027;
        public static final int input_card_cvc_title = 2132019024;
        public static final int input_card_cvc_placeholder = 2132019022;
        public static final int input_card_cvc_placeholder_amex = 2132019023;
        public static final int input_card_expiry_date_title = 2132019026;
        public static final int input_card_expiry_date_placeholder = 2132019025;
        public static final int input_card_cardholder_title = 2132019021;
        public static final int input_card_cardholder_placeholder = 2132019020;
        public static final int error_card_number_not_valid = 2132018341;
        public static final int error_cvc_not_valid = 2132018343;
        public static final int error_expiry_date_not_valid = 2132018344;
        public static final int error_cardholder_name_required = 2132018342;


        // Prevent instantiation
        private string() {
        }
    }

    public static final class drawable {
        public static final int icon_arrow_left = 2131231622;
        public static final int icon_arrow_right = 2131231623;
        public static final int icon_lock = 2131231628;
        public static final int icon_visa = 2131231635;
        public static final int icon_mastercard = 2131231629;
        public static final int icon_amex = 2131231620;
        public static final int icon_delete = 2131231625;
        public static final int icon_risk = 2131231634;
        public static final int icon_protection = 2131231631;

        public static final int icon_instant_bank_transfer = 2131231627;
        public static final int image_cvc = 2131231641;
        public static final int image_google_pay = 2131231643;
        public static final int icon_result_error = 2131231632;
        public static final int icon_result_success = 2131231633;
        public static final int evvalio_footer_logo = 2131231902;
        public static final int ic_clear = 2131232768;


        private drawable() {
        }
    }

    public static final class plurals {
        public static final int payment_method_saved_payments_methods_title = 
            2131886083;

        private plurals() {
        }
    }
    
}
