/*
 * Builds and refreshes the widgets of the promotion-link creation form from plain data, and passes
 * user choices back through callbacks instead of holding selection state itself. Each rebuild call
 * clears its container and inflates rows, currency pills or commission fields again from the sets
 * and maps the caller passes in. Platform and currency options come from
 * PromotionSupportComboAggregator. Commission configs, defaults, input watchers and value parsing
 * go through PromotionAgentCommissionHelper. The commission EditTexts are recorded in a map the
 * caller supplies, and collectCommissionBean later reads them back into a
 * PromotionLinkCommissionBean.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.flexbox.FlexboxLayout
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentAccountCommissionBean
import com.obvitec.cpt.entity.PromotionLinkCommissionBean
import com.obvitec.cpt.entity.PromotionLinkItemBean
import com.obvitec.cpt.entity.PromotionSupportComboBean

/**
 * 创建推广链接：分段控件、复选列表、货币胶囊、返点输入与展开收起 UI。
 */
internal object CreatePromotionUiHelper {

    /**
     * Wires the two-button segment inside root, which must contain btn_segment_left and
     * btn_segment_right. The initial style is applied once. Each click restyles both buttons and
     * reports true for left or false for right. onChanged fires even when the side that is already
     * selected is tapped again.
     */
    fun bindSegmentControl(
        root: View,
        leftLabel: String,
        rightLabel: String,
        initialIsLeft: Boolean,
        onChanged: (Boolean) -> Unit,
    ) {
        val btnLeft = root.findViewById<TextView>(R.id.btn_segment_left)
        val btnRight = root.findViewById<TextView>(R.id.btn_segment_right)
        btnLeft.text = leftLabel
        btnRight.text = rightLabel
        applySegmentStyle(btnLeft, btnRight, initialIsLeft)
        btnLeft.setOnClickListener {
            applySegmentStyle(btnLeft, btnRight, true)
            onChanged(true)
        }
        btnRight.setOnClickListener {
            applySegmentStyle(btnLeft, btnRight, false)
            onChanged(false)
        }
    }

    /**
     * Exactly one button ends up with the selected background and text colour. The other has its
     * background cleared and uses the subtext colour, so calling this again with the opposite flag
     * fully swaps the look.
     */
    fun applySegmentStyle(
        left: TextView,
        right: TextView,
        isLeftSelected: Boolean,
    ) {
        val ctx = left.context
        if (isLeftSelected) {
            left.setBackgroundResource(R.drawable.bg_create_promotion_segment_selected)
            right.setBackground(null)
            left.setTextColor(ctx.getColor(R.color.create_promotion_segment_selected_text))
            right.setTextColor(ctx.getColor(R.color.text_subtext))
        } else {
            right.setBackgroundResource(R.drawable.bg_create_promotion_segment_selected)
            left.setBackground(null)
            right.setTextColor(ctx.getColor(R.color.create_promotion_segment_selected_text))
            left.setTextColor(ctx.getColor(R.color.text_subtext))
        }
    }

    /**
     * Renders only the given expanded state. It does not flip isExpanded itself, so onToggle must
     * change the caller's state and call this again to redraw. Both the label and the icon trigger
     * the same callback.
     */
    fun bindExpandToggle(
        content: View,
        toggleText: TextView,
        toggleIcon: ImageView,
        isExpanded: Boolean,
        onToggle: () -> Unit,
    ) {
        content.visibility = if (isExpanded) View.VISIBLE else View.GONE
        toggleText.setText(
            if (isExpanded) R.string.parent_center_promotion_commission_collapse
            else R.string.parent_center_promotion_commission_expand,
        )
        // Rotating by 180 degrees turns the same arrow icon to point the other way when expanded.
        toggleIcon.rotation = if (isExpanded) 180f else 0f
        toggleText.setOnClickListener { onToggle() }
        toggleIcon.setOnClickListener { onToggle() }
    }

    /**
     * options are (key, label) pairs, and keys are what get reported back. In single-select mode a
     * click always replaces the selection with that key. In multi-select mode a click toggles the
     * key, but it never lets the set drop below minSelect.
     */
    fun rebuildCheckList(
        context: Context,
        container: LinearLayout,
        options: List<Pair<String, String>>,
        selectedKeys: Set<String>,
        isSingleSelect: Boolean,
        minSelect: Int = 0,
        onSelectionChanged: (Set<String>) -> Unit,
    ) {
        // Clearing first keeps the row index equal to the option index, which updateCheckImages
        // relies on.
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        options.forEach { (key, label) ->
            val row = inflater.inflate(R.layout.cpt_item_create_promotion_check_row, container, false)
            val check = row.findViewById<AppCompatImageView>(R.id.iv_create_promotion_check)
            val text = row.findViewById<TextView>(R.id.tv_create_promotion_check_label)
            text.text = label
            check.setImageResource(
                if (key in selectedKeys) R.drawable.svg_icon_selected_yes
                else R.drawable.svg_icon_selected_no,
            )
            row.setOnClickListener {
                // Each click starts from a copy of the selectedKeys passed to this build, so the
                // caller's set is never mutated here.
                val current = selectedKeys.toMutableSet()
                if (isSingleSelect) {
                    current.clear()
                    current.add(key)
                } else {
                    if (current.contains(key)) {
                        // With minSelect = 1 and selection {"a"}, clicking "a" gives size 1, which
                        // is not greater than 1, so a toast is shown and nothing changes. With
                        // minSelect = 0, the key is always removable.
                        if (current.size > minSelect) {
                            current.remove(key)
                        } else if (minSelect > 0) {
                            Toaster.showShort(context.getString(R.string.select_min_hint, minSelect))
                            return@setOnClickListener
                        }
                    } else {
                        current.add(key)
                    }
                }
                // The callback runs before the icons are refreshed. The icons here are repainted
                // in place rather than through a full rebuild.
                onSelectionChanged(current)
                updateCheckImages(container, options, current)
            }
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.dp_48),
            )
            // Only rows after the first get a top margin, so the list has no gap above it.
            if (container.childCount > 0) {
                lp.topMargin = margin
            }
            container.addView(row, lp)
        }
    }

    /**
     * Matches options to container children by index. A missing child is skipped rather than
     * failing.
     */
    private fun updateCheckImages(
        container: LinearLayout,
        options: List<Pair<String, String>>,
        selectedKeys: Set<String>,
    ) {
        options.forEachIndexed { index, (key, _) ->
            val row = container.getChildAt(index) ?: return@forEachIndexed
            row.findViewById<AppCompatImageView>(R.id.iv_create_promotion_check)
                .setImageResource(
                    if (key in selectedKeys) R.drawable.svg_icon_selected_yes
                    else R.drawable.svg_icon_selected_no,
                )
        }
    }

    /**
     * Collects the platforms of every selected business into one single-select list. A platform
     * shared by several businesses appears once, with the name and position it had when first
     * seen.
     */
    fun rebuildPlatformList(
        context: Context,
        container: LinearLayout,
        supportCombos: List<PromotionSupportComboBean>,
        selectedBusiness: Set<String>,
        selectedPlatformId: Int?,
        onPlatformSelected: (Int) -> Unit,
    ) {
        val options = linkedMapOf<Int, String>()
        selectedBusiness.forEach { businessType ->
            PromotionSupportComboAggregator.listPlatformsForBusiness(supportCombos, businessType)
                .forEach { platform ->
                    val id = platform.platform ?: return@forEach
                    if (!options.containsKey(id)) {
                        // A blank or null name falls back to the id, for example platform 7 with
                        // no name is shown as "7".
                        options[id] = platform.platformName.orEmpty().ifEmpty { id.toString() }
                    }
                }
        }
        // Ids are turned into string keys for rebuildCheckList and parsed back to Int in the
        // callback. A null selectedPlatformId shows nothing checked.
        rebuildCheckList(
            context,
            container,
            options.map { (id, name) -> id.toString() to name },
            selectedPlatformId?.let { setOf(it.toString()) } ?: emptySet(),
            isSingleSelect = true,
            onSelectionChanged = { keys ->
                keys.firstOrNull()?.toIntOrNull()?.let(onPlatformSelected)
            },
        )
    }

    /**
     * Builds one row per selected business that has currencies: a label on the left and wrapping
     * currency pills on the right. The pills' look reflects only selectedCurrenciesByBusiness as
     * passed to this build. A click hands a new map to onChanged, and the caller must rebuild for
     * the highlight to move.
     */
    fun rebuildCurrencyGroups(
        context: Context,
        container: LinearLayout,
        supportCombos: List<PromotionSupportComboBean>,
        selectedBusiness: Set<String>,
        selectedCurrenciesByBusiness: Map<String, Set<String>>,
        isSingleCurrencyMode: Boolean,
        onChanged: (Map<String, Set<String>>) -> Unit,
    ) {
        container.removeAllViews()
        // With no business selected, the container is just left empty.
        if (selectedBusiness.isEmpty()) return

        val groupGap = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        val rowGap = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        val businessOptions = PromotionSupportComboAggregator.buildBusinessOptions(supportCombos)
        // Groups follow the order of buildBusinessOptions, not the iteration order of
        // selectedBusiness.
        businessOptions
            .filter { it.businessType in selectedBusiness }
            .forEachIndexed { index, businessOption ->
                val currencies =
                    PromotionSupportComboAggregator.listDistinctValuesForBusiness(
                        supportCombos,
                        businessOption.businessType,
                    )
                // A business with no currencies gets no row at all.
                if (currencies.isEmpty()) return@forEachIndexed

                val groupRow = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = android.view.Gravity.CENTER_VERTICAL
                }
                groupRow.addView(
                    TextView(context).apply {
                        text = context.getString(
                            R.string.parent_center_promotion_business_currency_label_fmt,
                            businessOption.businessTypeName,
                        )
                        setTextColor(context.getColor(R.color.text_conventional_1))
                        textSize = 15f
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )

                val flexBox = FlexboxLayout(context, null).apply {
                    // Wrap mode lets the pills flow onto further lines instead of overflowing one
                    // row.
                    flexWrap = 1
                }
                val chipGap = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                // A business with no entry in the map shows every pill as unselected.
                val selectedSet = selectedCurrenciesByBusiness[businessOption.businessType].orEmpty()
                currencies.forEach { currency ->
                    val pill = TextView(context).apply {
                        text = currency
                        textSize = 13f
                        gravity = android.view.Gravity.CENTER
                        minHeight = context.resources.getDimensionPixelSize(R.dimen.dp_28)
                        val padH = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                        setPadding(padH, 0, padH, 0)
                        val isSelected = currency in selectedSet
                        setTextColor(context.getColor(if (isSelected) R.color.button_main_button else R.color.text_subtext))
                        if (isSelected) {
                            setTypeface(typeface, android.graphics.Typeface.BOLD)
                        }
                        setBackgroundResource(
                            if (isSelected) R.drawable.bg_create_promotion_currency_pill_selected
                            else R.drawable.bg_create_promotion_currency_pill_unselected,
                        )
                        setOnClickListener {
                            // Builds a copy of the outer map and the inner set, so the map passed
                            // to this build is not changed by the click.
                            val updated = selectedCurrenciesByBusiness.toMutableMap()
                            val selection = updated[businessOption.businessType].orEmpty().toMutableSet()
                            // Single mode always replaces the business's selection with the tapped
                            // currency. Multi mode toggles it, but refuses to remove the last
                            // remaining currency and shows the minimum-of-1 hint instead.
                            if (isSingleCurrencyMode) {
                                selection.clear()
                                selection.add(currency)
                            } else {
                                if (currency in selection) {
                                    if (selection.size > 1) {
                                        selection.remove(currency)
                                    } else {
                                        Toaster.showShort(context.getString(R.string.select_min_hint, 1))
                                        return@setOnClickListener
                                    }
                                } else {
                                    selection.add(currency)
                                }
                            }
                            // Only the tapped business's entry is replaced; the other businesses
                            // keep their selections.
                            updated[businessOption.businessType] = selection
                            onChanged(updated)
                        }
                    }
                    flexBox.addView(
                        pill,
                        FlexboxLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            setMargins(0, 0, chipGap, 0)
                        },
                    )
                }
                // Weight 1 with zero width lets the pill area take all the space left after the
                // label.
                groupRow.addView(
                    flexBox,
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                        marginStart = rowGap
                    },
                )
                container.addView(
                    groupRow,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = if (index > 0) groupGap else 0
                    },
                )
            }
    }

    /**
     * Rebuilds one commission block per selected business, keyed by business type in
     * commissionInputs. The map is cleared first, so it only ever holds EditTexts that are
     * currently on screen. The currency used to look up each config comes from
     * defaultCurrencyByBusiness, and an empty string is used when a business has no entry.
     */
    fun rebuildCommissionGroups(
        context: Context,
        container: LinearLayout,
        businessOptions: List<PromotionSupportComboAggregator.BusinessOption>,
        selectedBusiness: Set<String>,
        commissionInputs: MutableMap<String, Map<String, EditText>>,
        commissionConfigs: List<AgentAccountCommissionBean> = emptyList(),
        defaultCurrencyByBusiness: Map<String, String> = emptyMap(),
    ) {
        container.removeAllViews()
        commissionInputs.clear()
        val inflater = LayoutInflater.from(context)
        val groupGap = context.resources.getDimensionPixelSize(R.dimen.dp_24)
        val fieldHeight = context.resources.getDimensionPixelSize(R.dimen.dp_48)
        businessOptions
            .filter { it.businessType in selectedBusiness }
            .forEachIndexed { index, option ->
                val currency = defaultCurrencyByBusiness[option.businessType] ?: ""
                val commissionBean =
                    PromotionAgentCommissionHelper.findCommissionConfig(commissionConfigs, option.businessType, currency)
                val commissionBeanForDefaults = commissionBean
                // The matched config drives three things: which fields exist, the default values
                // given to the input watchers, and the initial values written into the fields.
                val linkBean = PromotionAgentCommissionHelper.toLinkCommissionBean(commissionBeanForDefaults)
                val defaultValues = PromotionAgentCommissionHelper.buildDefaultValues(commissionBeanForDefaults)
                val group = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }
                group.addView(
                    TextView(context).apply {
                        text = option.businessTypeName
                        setTextColor(context.getColor(R.color.text_conventional_1))
                        textSize = 15f
                    },
                )
                val fieldMap = mutableMapOf<String, EditText>()
                // The field map is registered before it is filled, so commissionInputs holds the
                // same map instance that buildCommissionFields populates.
                commissionInputs[option.businessType] = fieldMap
                buildCommissionFields(
                    context,
                    inflater,
                    group,
                    commissionBean,
                    fieldMap,
                    defaultValues,
                    fieldHeight,
                )
                fillCommissionValues(fieldMap, linkBean)
                container.addView(
                    group,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = if (index > 0) groupGap else 0
                    },
                )
            }
    }

    /**
     * Like rebuildCommissionGroups, but driven by existing link items, with one block per item
     * keyed by "businessType|currency". An item whose trimmed business type or currency is empty
     * gets no block.
     */
    fun rebuildLinkCommissionGroups(
        context: Context,
        container: LinearLayout,
        linkItems: List<PromotionLinkItemBean>,
        commissionInputs: MutableMap<String, Map<String, EditText>>,
        commissionConfigs: List<AgentAccountCommissionBean> = emptyList(),
        fillFromConfig: Boolean = true,
    ) {
        container.removeAllViews()
        commissionInputs.clear()
        val inflater = LayoutInflater.from(context)
        val groupGap = context.resources.getDimensionPixelSize(R.dimen.dp_24)
        val fieldHeight = context.resources.getDimensionPixelSize(R.dimen.dp_48)
        linkItems.forEachIndexed { index, item ->
            val businessType = item.businessType?.trim().orEmpty()
            val currency = item.baseCurrency?.trim().orEmpty()
            if (businessType.isEmpty() || currency.isEmpty()) {
                return@forEachIndexed
            }
            val businessCurrencyKey = buildBusinessCurrencyKey(businessType, currency)
            val commissionBean =
                PromotionAgentCommissionHelper.findCommissionConfig(commissionConfigs, businessType, currency)
            val commissionBeanForDefaults = commissionBean
            val linkBean = PromotionAgentCommissionHelper.toLinkCommissionBean(commissionBeanForDefaults)
            val defaultValues = PromotionAgentCommissionHelper.buildDefaultValues(commissionBeanForDefaults)
            // A missing or blank business name falls back to the raw business type as the title.
            val title = item.businessTypeName?.trim().orEmpty().ifEmpty { businessType }
            val group = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            group.addView(
                TextView(context).apply {
                    text = title
                    setTextColor(context.getColor(R.color.text_conventional_1))
                    textSize = 15f
                },
            )
            val fieldMap = mutableMapOf<String, EditText>()
            commissionInputs[businessCurrencyKey] = fieldMap
            buildCommissionFields(
                context,
                inflater,
                group,
                commissionBean,
                fieldMap,
                defaultValues,
                fieldHeight,
            )
            // fillFromConfig 为 false 时不用配置补值，只回填链接自身的返点。
            if (fillFromConfig) {
                fillCommissionValues(fieldMap, linkBean)
            }
            // This runs after any config fill, so every value the link itself carries overrides
            // the config value. Fields the link has no value for keep whatever was there before.
            populateCommissionTexts(fieldMap, item.commission)
            container.addView(
                group,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = if (index > 0) groupGap else 0
                },
            )
        }
    }

    /**
     * Joins the two parts with a pipe. For example, ("game", "USD") gives "game|USD", the key used
     * for commissionInputs in rebuildLinkCommissionGroups.
     */
    fun buildBusinessCurrencyKey(businessType: String, baseCurrency: String): String =
        "$businessType|$baseCurrency"

    /**
     * Lays out the display items of commissionBean two per row. Even indexes start a new row, and
     * odd indexes join it with a start margin. With 5 items, this gives 3 rows, and the last row
     * holds a single field that spans the full width through its weight.
     */
    private fun buildCommissionFields(
        context: Context,
        inflater: LayoutInflater,
        container: LinearLayout,
        commissionBean: AgentAccountCommissionBean?,
        fieldInputs: MutableMap<String, EditText>,
        defaultValues: Map<String, Double>,
        fieldHeight: Int,
    ) {
        val displayItems = PromotionAgentCommissionHelper.buildDisplayItems(commissionBean)
        // currentRow is reassigned on every even index. Odd items are always added to the row
        // created just before them.
        var currentRow: LinearLayout? = null
        displayItems.forEachIndexed { index, item ->
            if (index % 2 == 0) {
                currentRow = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                container.addView(
                    currentRow,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                    },
                )
            }
            val fieldView = inflater.inflate(
                R.layout.cpt_item_create_promotion_commission_field,
                currentRow,
                false,
            )
            fieldView.findViewById<TextView>(R.id.tv_commission_field_title).text = item.label
            fieldView.findViewById<View>(R.id.tv_commission_field_subtitle).visibility = View.GONE
            val input = fieldView.findViewById<EditText>(R.id.et_commission_field_value)
            // A null unit falls back to the default points unit string.
            fieldView.findViewById<TextView>(R.id.tv_commission_field_unit).text =
                item.unit ?: context.getString(R.string.parent_center_promotion_commission_pts_unit)
            // The EditText is stored under the item key, which is the same key readCommissionValue
            // and collectCommissionBean use for that field.
            fieldInputs[item.key] = input
            PromotionAgentCommissionHelper.bindFieldWatcher(
                input,
                item.key,
                item.label,
                defaultValues,
            )
            currentRow?.addView(
                fieldView,
                LinearLayout.LayoutParams(
                    0,
                    fieldHeight,
                    1f,
                ).apply {
                    if (index % 2 == 1) {
                        marginStart = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                    }
                },
            )
        }
    }

    /**
     * Writes a value into every field, including those whose read value is null. How a null is
     * shown is left to setFieldValue.
     */
    private fun fillCommissionValues(
        fieldInputs: Map<String, EditText>,
        record: PromotionLinkCommissionBean?,
    ) {
        fieldInputs.forEach { (fieldKey, input) ->
            PromotionAgentCommissionHelper.setFieldValue(
                input,
                PromotionAgentCommissionHelper.readCommissionValue(record, fieldKey),
            )
        }
    }

    /**
     * Only fields with a non-null value are overwritten; the rest keep their current text.
     */
    private fun populateCommissionTexts(
        fieldInputs: Map<String, EditText>,
        commissionBean: PromotionLinkCommissionBean?,
    ) {
        fieldInputs.forEach { (fieldKey, input) ->
            PromotionAgentCommissionHelper.readCommissionValue(commissionBean, fieldKey)?.let {
                input.setText(formatDecimal(it))
            }
        }
    }

    /**
     * Sets a bean entry for each field whose text parses. If no field parses, it returns null
     * instead of an empty bean.
     */
    fun collectCommissionBean(
        fields: Map<String, EditText>,
    ): PromotionLinkCommissionBean? {
        val bean = PromotionLinkCommissionBean()
        fields.forEach { (fieldKey, editText) ->
            PromotionAgentCommissionHelper.parseFieldValue(editText)?.let { bean[fieldKey] = it }
        }
        return bean.takeIf { !it.isEmpty() }
    }

    /**
     * Returns either all distinct currencies of the business or only the first one in list order.
     * A business without currencies yields an empty set.
     */
    fun resolveCurrencySet(
        supportCombos: List<PromotionSupportComboBean>,
        businessType: String,
        selectAll: Boolean,
    ): Set<String> {
        val currencies = PromotionSupportComboAggregator.listDistinctValuesForBusiness(supportCombos, businessType)
        if (currencies.isEmpty()) return emptySet()
        return if (selectAll) currencies.toSet() else setOf(currencies.first())
    }

    /**
     * Drops a zero fraction: 5.0 becomes "5", while 5.25 stays "5.25". Values beyond the Long
     * range, or NaN, fail the comparison and keep Double's own text, for example "1.0E20".
     */
    fun formatDecimal(value: Double): String {
        val l = value.toLong()
        return if (value == l.toDouble()) l.toString() else value.toString()
    }
}
