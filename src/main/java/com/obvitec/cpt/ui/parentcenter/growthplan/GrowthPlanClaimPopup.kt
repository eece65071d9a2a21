/*
 * Shows a bottom sheet where the user claims the reward for one growth plan level, either as cash
 * paid into a trading account or as a physical prize shipped to an address. onCreate fills the
 * header from the level item, fixes or offers the claim type, and wires the picker rows. It then
 * starts loading countries and accounts in the background. The pickers read the cached country and
 * account lists and write the user's choices back through the bind methods, which update the
 * views. submitClaim reads claimType and those bound choices, checks that the fields for the
 * chosen type are filled, and posts the request; on success it calls onClaimed and dismisses the
 * sheet.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity
import com.obvitec.cpt.entity.CountryEntity
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanClaimApi
import com.obvitec.cpt.http.glide.svg.SvgSoftwareCircleLayerSetter
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog
import com.obvitec.cpt.ui.popup.CountriesBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils

/**
 * tab is sent as the reward line and picks the subtitle label: 2 means master, and any other value
 * means personal.
 */
class GrowthPlanClaimPopup(
    context: Context,
    private val tab: Int,
    private val item: GrowthPlanLevelItemEntity,
    private val onClaimed: () -> Unit,
) : BottomPopupView(context) {

    // 1: cash, 2: physical
    private var claimType = 2
    /**
     * The area code country and the shipping country are chosen separately, although both start
     * from the same default country once countries load.
     */
    private var receiverCountry: CountryEntity? = null
    private var areaCountry: CountryEntity? = null
    /**
     * countries and accounts hold the latest loaded lists; an empty list makes the matching picker
     * toast and reload instead of opening.
     */
    private var countries: List<CountryEntity> = emptyList()
    /**
     * account stays null until something is bound, and that null decides whether an account loaded
     * later may replace the selection.
     */
    private var account: AccountEntity? = null
    private var accounts: List<AccountEntity> = emptyList()

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_growth_plan_claim

    /**
     * The sheet is capped at 85 percent of the screen height, so a 2000 px screen allows 1700 px.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .85f).toInt()

    override fun onCreate() {
        // When the context is not an AppActivity, nothing is bound and every row and button is
        // left without a listener.
        val activity = context as? AppActivity ?: return
        findViewById<TextView>(R.id.tv_claim_title).text =
            context.getString(R.string.growth_plan_claim_title_fmt, GrowthPlanFormat.formatLevelTitle(item))
        val tabLabel = if (tab == 2) {
            context.getString(R.string.growth_plan_tab_master)
        } else {
            context.getString(R.string.growth_plan_tab_personal)
        }
        findViewById<TextView>(R.id.tv_claim_subtitle).text =
            context.getString(
                R.string.growth_plan_claim_subtitle_fmt,
                tabLabel,
                GrowthPlanFormat.formatUsd(item.rewardValue),
            )
        // Reward form 1 shows the cash label; other forms show the trimmed prize name, or a dash
        // when the name is blank.
        findViewById<TextView>(R.id.tv_claim_prize).text =
            if (item.rewardForm == 1) {
                context.getString(R.string.growth_plan_history_type_cash)
            } else {
                item.prizeName?.trim()?.takeIf { it.isNotEmpty() }
                    ?: context.getString(R.string.growth_plan_dash)
            }
        findViewById<TextView>(R.id.tv_claim_prize_meta).text = GrowthPlanFormat.formatClaimRewardMeta(context, item)
        val iconView = findViewById<ImageView>(R.id.iv_claim_prize)
        // An empty URL from prizeIconUrl means there is no remote icon, so a local icon for the
        // reward form is used instead.
        val hasPrizeIcon = GrowthPlanUi.prizeIconUrl(
            iconView,
            item.prizeIconUrl,
            item.prizeDarkIconUrl,
        ).isNotEmpty()
        if (hasPrizeIcon) {
            GrowthPlanUi.loadPrizeImage(iconView, item.prizeIconUrl, item.prizeDarkIconUrl)
        } else {
            iconView.setImageResource(GrowthPlanUi.getRewardIconRes(item.rewardForm))
        }

        // A null reward form counts as 3. Example: form 1 gives cash with the type row hidden,
        // form 2 gives physical with the row hidden, and null gives physical with the row shown so
        // the user can switch.
        val rewardForm = item.rewardForm ?: 3
        claimType = if (rewardForm == 1) {
            1
        } else {
            2
        }
        val typeRow = findViewById<View>(R.id.row_claim_type)
        // Reward forms 1 and 2 fix the claim type; other forms let the user choose
        if (rewardForm == 1 || rewardForm == 2) {
            typeRow.visibility = View.GONE
        } else {
            typeRow.visibility = View.VISIBLE
            findViewById<ShapeTextView>(R.id.tv_claim_type_physical).setOnClickListener {
                claimType = 2
                updateClaimTypeUi()
            }
            findViewById<ShapeTextView>(R.id.tv_claim_type_cash).setOnClickListener {
                claimType = 1
                updateClaimTypeUi()
            }
        }
        findViewById<View>(R.id.row_area_code).setOnClickListener { showAreaCodePicker(activity) }
        findViewById<View>(R.id.row_receiver_country).setOnClickListener { showCountryPicker(activity) }
        findViewById<View>(R.id.row_claim_account).setOnClickListener { showAccountPicker(activity) }
        findViewById<View>(R.id.btn_claim_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_claim_submit).setOnClickListener { submitClaim(activity) }

        // The UI is synced with the initial claimType and the account row shows its placeholder
        // before the asynchronous loads start, so the form never shows stale groups.
        updateClaimTypeUi()
        bindAccount(account)
        loadCountries(activity)
        loadAccounts(activity)
    }

    /**
     * Reloads are ignored once the activity is finishing or destroyed, and a failed load leaves
     * the old list unchanged.
     */
    private fun loadCountries(activity: AppActivity) {
        ConfigUtil.getInstance().loadIpCountries(true) { success, list, ip ->
            if (!success || activity.isFinishing || activity.isDestroyed) return@loadIpCountries
            countries = list.orEmpty()
            // The IP-based country from the callback wins; otherwise findDefaultCountry picks one
            // from the new list.
            val defaultCountry = ip ?: findDefaultCountry()
            // Only empty selections get the default, so a reload started from a picker never
            // overwrites what the user already chose.
            if (areaCountry == null) bindAreaCode(defaultCountry)
            if (receiverCountry == null) bindReceiverCountry(defaultCountry)
        }
    }

    /**
     * The cached accounts are bound at once so the row is filled without waiting; the fetch below
     * then refreshes the list.
     */
    private fun loadAccounts(activity: AppActivity) {
        val cached = UserUtil.getInstance().getAgentAccounts().orEmpty()
        if (cached.isNotEmpty()) {
            accounts = cached
            if (account == null) {
                bindAccount(cached.first())
            }
        }
        UserUtil.getInstance().fetchAgentAccounts { success, list ->
            var resolved = UserUtil.getInstance().getAgentAccounts().orEmpty()
            if (resolved.isEmpty()) {
                resolved = list?.filterNotNull().orEmpty()
            }
            // A failed fetch with nothing to show ends silently; a successful fetch that returns
            // no accounts reaches the toast below.
            if (!success && resolved.isEmpty()) return@fetchAgentAccounts
            accounts = resolved
            // The first account is bound only when none is selected yet; an existing choice is
            // kept and only the list is replaced.
            if (account == null && resolved.isNotEmpty()) {
                bindAccount(resolved.first())
                return@fetchAgentAccounts
            }
            if (resolved.isEmpty()) {
                activity.toast(R.string.parent_center_agent_search_no_agent)
            }
        }
    }

    /**
     * Priority is the country flagged current, then dialing code 86 written with or without a
     * plus, then the first entry; the result is null when the list is empty.
     */
    private fun findDefaultCountry(): CountryEntity? =
        countries.firstOrNull { it.isCurrent }
            ?: countries.firstOrNull { it.dialingCode == "86" || it.dialingCode == "+86" }
            ?: countries.firstOrNull()

    /**
     * Exactly one of the physical and cash groups is visible, and the two type buttons mirror
     * claimType.
     */
    private fun updateClaimTypeUi() {
        val cash = claimType == 1
        val physical = !cash
        updateTypeButton(findViewById(R.id.tv_claim_type_physical), selected = physical)
        updateTypeButton(findViewById(R.id.tv_claim_type_cash), selected = cash)

        findViewById<View>(R.id.group_claim_physical).visibility =
            if (physical) View.VISIBLE else View.GONE
        val cashGroup = findViewById<View>(R.id.group_claim_cash)
        if (!cash) {
            cashGroup.visibility = View.GONE
            return
        }

        cashGroup.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_claim_cash_amount).text =
            GrowthPlanFormat.formatUsd(GrowthPlanFormat.resolveLevelAmount(item))
        val discountView = findViewById<TextView>(R.id.tv_claim_cash_discount)
        val formulaView = findViewById<TextView>(R.id.tv_plan_cash_formula)
        // A null cash discount hides the discount line; the formula line below needs both the
        // reward value and the discount.
        val discount = item.cashDiscount
        if (discount == null) {
            discountView.visibility = View.GONE
        } else {
            discountView.visibility = View.VISIBLE
            discountView.text = context.getString(
                R.string.growth_plan_claim_cash_discount,
                GrowthPlanFormat.formatPercent(discount),
            )
        }
        if (item.rewardValue != null && discount != null) {
            formulaView.visibility = View.VISIBLE
            formulaView.text = context.getString(
                R.string.growth_plan_cash_formula,
                GrowthPlanFormat.formatUsd(item.rewardValue),
                GrowthPlanFormat.formatPercent(discount),
            )
        } else {
            formulaView.visibility = View.GONE
        }
    }

    /**
     * A selected button gets a solid fill built from its shape drawable. An unselected one has its
     * stroke zeroed and its background removed completely.
     */
    private fun updateTypeButton(view: ShapeTextView, selected: Boolean) {
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) R.color.text_conventional_1 else R.color.text_subtext,
            ),
        )
        val drawable = view.shapeDrawableBuilder
        if (selected) {
            drawable.setSolidColor(ContextCompat.getColor(context, R.color.background_main_bg))
            drawable.intoBackground()
        } else {
            drawable.setStrokeSize(0)
            view.background = null
        }
    }

    private fun showAreaCodePicker(activity: AppActivity) {
        // With no countries loaded, the user is told the request failed and a reload starts; the
        // picker must be tapped again.
        if (countries.isEmpty()) {
            activity.toast(R.string.status_layout_error_request)
            loadCountries(activity)
            return
        }
        // A country is marked checked only when its trimmed dial code equals the current one, so
        // an empty current code marks nothing.
        val currentDial = GrowthPlanFormat.trimmedDialCode(areaCountry)
        val data = countries.map { entity ->
            val dial = GrowthPlanFormat.formatDialCode(entity)
            // The country name and dial code are joined with two spaces; a blank part is dropped,
            // so a country without a name shows only its code.
            val label = listOf(entity.name?.trim().orEmpty(), dial).filter { it.isNotEmpty() }.joinToString("  ")
            CommonBottomSheetItemEntity(
                label,
                currentDial.isNotEmpty() && currentDial == GrowthPlanFormat.trimmedDialCode(entity),
                entity,
            )
        }
        val builder = CommonBottomSheetDialog.Builder(activity)
        builder.adapter.setData(data)
        // A value that is not a CountryEntity binds null, which clears the area code and the flag.
        builder.setOnListener { _, _, item -> bindAreaCode(item.value as? CountryEntity) }
        builder.show()
    }

    private fun bindAreaCode(country: CountryEntity?) {
        areaCountry = country
        findViewById<TextView>(R.id.tv_area_code).text = GrowthPlanFormat.formatDialCode(country)
        val iconView = findViewById<ImageView>(R.id.iv_area_flag)
        val url = country?.icon?.trim().orEmpty()
        // A blank icon URL clears the old flag, so a previous country's flag never stays on
        // screen.
        if (url.isEmpty()) {
            iconView.setImageDrawable(null)
            return
        }
        // Flags are SVGs loaded as PictureDrawable; the listener sets up the circular software
        // layer they need to render.
        Glide.with(iconView)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareCircleLayerSetter())
            .load(url)
            .into(iconView)
    }

    private fun showCountryPicker(activity: AppActivity) {
        if (countries.isEmpty()) {
            activity.toast(R.string.status_layout_error_request)
            loadCountries(activity)
            return
        }
        XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                CountriesBottomPopup(
                    activity,
                    countries.toMutableList(),
                ) { selectCountry(it) },
            )
            .show()
    }

    private fun selectCountry(country: CountryEntity) {
        bindReceiverCountry(country)
    }

    /**
     * The country is stored even when its name is blank; only the text falls back to the
     * placeholder.
     */
    private fun bindReceiverCountry(country: CountryEntity?) {
        receiverCountry = country
        val countryName = country?.name?.trim().orEmpty()
        val view = findViewById<TextView>(R.id.tv_receiver_country)
        if (countryName.isEmpty()) {
            view.text = context.getString(R.string.please_select_country)
            view.setTextColor(ContextCompat.getColor(context, R.color.text_placeholder))
            return
        }
        view.text = countryName
        view.setTextColor(ContextCompat.getColor(context, R.color.text_conventional_1))
    }

    private fun showAccountPicker(activity: AppActivity) {
        if (accounts.isEmpty()) {
            activity.toast(R.string.parent_center_agent_search_no_agent)
            loadAccounts(activity)
            return
        }
        // Rows are keyed by the display name, so the current account is highlighted by key, and
        // accounts that share a key are all highlighted together.
        val rows = accounts.map { acc ->
            SimpleSheetRow(
                selectionKey = getAccountDisplayName(acc),
                label = formatAccountLabel(acc),
                payload = acc,
            )
        }
        XPopup.Builder(activity)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .isTouchThrough(false)
            .asCustom(
                SimpleSheetBottomPopup(
                    context = activity,
                    rows = rows,
                    selectedKey = account?.let { getAccountDisplayName(it) },
                    onRowSelected = { row ->
                        (row.payload as? AccountEntity)?.let { bindAccount(it) }
                    },
                ),
            )
            .show()
    }

    private fun bindAccount(acc: AccountEntity?) {
        account = acc
        val view = findViewById<TextView>(R.id.tv_claim_account)
        val label = acc?.let { formatAccountLabel(it) }
        if (label.isNullOrEmpty()) {
            view.text = context.getString(R.string.select_account)
            view.setTextColor(ContextCompat.getColor(context, R.color.text_placeholder))
            return
        }
        view.text = label
        view.setTextColor(ContextCompat.getColor(context, R.color.text_conventional_1))
    }

    /**
     * Null, blank or non-numeric account ids give null, which blocks a cash claim.
     */
    private fun getAccountId(): Long? =
        account?.id?.trim()?.toLongOrNull()

    /**
     * Example: login 12345 with id "G7" gives "12345 | G7"; a login of 0 or less counts as absent,
     * so with no id the label is "--".
     */
    private fun formatAccountLabel(acc: AccountEntity): String {
        val login = if (acc.login > 0) acc.login.toString() else null
        val group = acc.id?.takeIf { it.isNotBlank() }
        return when {
            login != null && group != null -> "$login | $group"
            group != null -> group
            login != null -> login
            else -> "--"
        }
    }

    /**
     * Falls back to "login:" plus the login when the id is blank, for example "login:12345".
     */
    private fun getAccountDisplayName(acc: AccountEntity): String =
        acc.id?.takeIf { it.isNotBlank() } ?: "login:${acc.login}"

    private fun submitClaim(activity: AppActivity) {
        // Reward line, level and claim type are always sent; the remaining fields depend on the
        // type chosen below.
        val api = GrowthPlanClaimApi().apply {
            setRewardLine(tab)
            setLevel(item.level)
            setClaimType(claimType)
        }
        when (claimType) {
            2 -> {
                val name = findViewById<EditText>(R.id.et_receiver_name).text?.toString()?.trim().orEmpty()
                val phone = findViewById<EditText>(R.id.et_receiver_phone).text?.toString()?.trim().orEmpty()
                val areaCode = GrowthPlanFormat.trimmedDialCode(areaCountry)
                val country = receiverCountry?.numberCode?.trim().orEmpty()
                val address = findViewById<EditText>(R.id.et_receiver_address).text?.toString()?.trim().orEmpty()
                // All five shipping fields must be non-blank after trimming; the country is sent
                // as its numberCode, not its name.
                if (name.isEmpty() || phone.isEmpty() || areaCode.isEmpty() || country.isEmpty() || address.isEmpty()) {
                    activity.toast(R.string.growth_plan_input_required)
                    return
                }
                api.setReceiverName(name)
                api.setReceiverPhone(phone)
                api.setReceiverAreaCode(areaCode)
                api.setReceiverCountry(country)
                api.setReceiverAddress(address)
                // Remarks are optional and may be sent empty or null.
                api.setRemarks(findViewById<EditText>(R.id.et_receiver_remarks).text?.toString()?.trim())
            }
            1 -> {
                val accountId = getAccountId()
                if (accountId == null) {
                    activity.toast(R.string.growth_plan_input_required)
                    return
                }
                // Only the account id is sent for a cash claim; no address fields are set.
                api.setAccountId(accountId)
            }
        }

        EasyHttp.post(activity)
            .api(api)
            .request(object : HttpCallback<HttpData<Long>>(activity) {
                override fun onSucceed(data: HttpData<Long>) {
                    activity.toast(R.string.growth_plan_claim_success)
                    onClaimed()
                    dismiss()
                }

                override fun onFail(e: Exception) {
                    activity.toast(
                        GrowthPlanHttp.INSTANCE.getErrorMessage(e)
                            ?: context.getString(R.string.status_layout_error_request),
                    )
                }
            })
    }
}
