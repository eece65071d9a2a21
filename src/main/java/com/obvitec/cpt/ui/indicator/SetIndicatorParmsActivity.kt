/*
 * Edits the numeric parameters of one chart indicator, whose name comes in through an intent
 * extra. initView looks up the stored settings for that name in IndicatorUtil and gives them to a
 * list adapter. Each row steps or takes typed values, clamps them to the entity's limits and
 * writes them straight into the shared entity objects. Save passes the adapter's list back to
 * IndicatorUtil, posts SaveIndicatorEvent and closes the screen, while the title bar's right
 * action swaps in a default parameter list for the known names.
 */
package com.obvitec.cpt.ui.indicator

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.shape.view.ShapeImageView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivitySetIndicatorparmsBinding
import com.obvitec.cpt.entity.IndicatorParmsEntity
import com.obvitec.cpt.event.SaveIndicatorEvent
import com.obvitec.cpt.util.IndicatorUtil

import org.greenrobot.eventbus.EventBus

class SetIndicatorParmsActivity : AppActivity() {


    private val binding by lazy {
        CptActivitySetIndicatorparmsBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra gives an empty name, which matches no setting, so the list starts empty.
     */
    private val indicator: String by lazy {
        intent.getStringExtra(KEY_INDICATOR) ?: ""
    }

    private val adapter by lazy { SelectedAdapter() }

    override fun getLayoutId(): Int {
        // The view comes from setContentView with the binding in initView, so no layout resource
        // id is returned here.
        return 0
    }


    override fun initView() {

        setContentView(binding.root)

        initSoftKeyboard()

        ImmersionBar.setTitleBar(this, binding.rlBar)

        binding.recyclerParms.adapter = adapter

        binding.titleBar.setTitle(indicator)
        // The !! throws if IndicatorUtil has no settings list, while firstOrNull yields null when
        // no setting has this name.
        val indicatorSetting = IndicatorUtil.getInstance().getIndicatorSettings()!!
            .firstOrNull { it.name == indicator }
        // This is a var because the right-title handler replaces it, and its else branch reads it
        // back.
        var indicatorParams: List<IndicatorParmsEntity>? =
            indicatorSetting?.params?.map { it.value }
        // Only MA and EMA rows show the visibility checkbox.
        adapter.checkboxVisible = indicator == "MA" || indicator == "EMA"
        adapter.setNewData(indicatorParams)

        binding.btnSave.setOnClickListener {
                // The adapter's data holds the same entity objects that the row listeners changed
                // in place, so every edit made so far is saved.
                val paramsList = adapter.data
                IndicatorUtil.getInstance().updateIndicatorParams(indicator, paramsList)
                EventBus.getDefault().post(SaveIndicatorEvent())
                finish()
        }
        binding.titleBar.setRightTitle(getString(R.string.default_indicators))
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {
                // Unknown indicators keep the last shown parameters
                val indicatorlist: List<IndicatorParmsEntity>? = when (indicator) {
                    "MA" -> IndicatorUtil.getInstance().getMaParams().values.toList()
                    "EMA" -> IndicatorUtil.getInstance().getEmaParams().values.toList()
                    "MACD" -> IndicatorUtil.getInstance().getMacdParams().values.toList()
                    "BOLL" -> IndicatorUtil.getInstance().getBollParams().values.toList()
                    "KDJ" -> IndicatorUtil.getInstance().getKdjParams().values.toList()
                    "RSI" -> IndicatorUtil.getInstance().getRsiParams().values.toList()
                    "DMA" -> IndicatorUtil.getInstance().getDmaParams().values.toList()
                    "WR" -> IndicatorUtil.getInstance().getWrParams().values.toList()
                    "BBI" -> IndicatorUtil.getInstance().getBbiParams().values.toList()
                    "MI" -> IndicatorUtil.getInstance().getMiParams().values.toList()
                    "CCI" -> IndicatorUtil.getInstance().getCciParams().values.toList()
                    "ATR" -> IndicatorUtil.getInstance().getAtrParams().values.toList()
                    else -> indicatorParams
                }
                // Keeping this in step means a later click for an unlisted name returns what is
                // currently shown.
                indicatorParams = indicatorlist
                adapter.setNewData(indicatorlist)
            }


            override fun onTitleClick(view: View) {

            }
        })

    }

    override fun initData() {

    }

    inner class SelectedAdapter :
        BaseQuickAdapter<IndicatorParmsEntity, BaseViewHolder>(R.layout.cpt_item_indicator_parms_set) {


        /**
         * True shows the row checkbox, because it is passed as the visible flag to setGone.
         */
        var checkboxVisible = true
        /**
         * There are eight colors indexed by row position, so the list expects at most eight
         * parameters.
         */
        val colors = arrayListOf(
            R.color.ma1,
            R.color.ma2,
            R.color.ma3,
            R.color.ma4,
            R.color.ma5,
            R.color.ma6,
            R.color.ma7,
            R.color.ma8
        )

        /**
         * Rows are recycled, so the EditText may still carry listeners from the entity it showed
         * before.
         */
        override fun convert(baseHoldr: BaseViewHolder, entity: IndicatorParmsEntity?) {

            val color = colors[baseHoldr.layoutPosition]
            val pointBuilder = baseHoldr.getView<ShapeImageView>(R.id.ivPoint).shapeDrawableBuilder
            pointBuilder.setSolidColor(ContextCompat.getColor(mContext, color))
            pointBuilder.intoBackground()

            val amount = entity?.value ?: ""
            val indicatorName = entity?.name ?: ""
            // The watcher stored in the tag is removed before setText, so filling in this row's
            // value cannot write into the previously bound entity.
            val amountView = baseHoldr.getView<EditText>(R.id.editAmount)
            (amountView.getTag(R.id.editAmount) as? TextWatcher)?.let { amountView.removeTextChangedListener(it) }
            baseHoldr.setText(R.id.tvIndicators, indicatorName)
                .setText(R.id.editAmount, amount)

            val view = baseHoldr.getView<EditText>(R.id.editAmount)
            // The position is captured at bind time and used to rebind this row after a step.
            val clickPosition = baseHoldr.layoutPosition

            baseHoldr.getView<ImageView>(R.id.ivPlus).setOnClickListener {
                // Stepping is capped at the maximum. For example, with max 10, "5" becomes 6 and
                // "10" becomes 11, which is at least 10, so 10 is kept.
                val value = (view.text.toString().toIntOrNull() ?: 0) + 1
                val newValue = if (value >= (entity?.maxValue ?: 0)) {
                    entity?.maxValue
                } else value
                entity?.value = newValue.toString()

                // Rebinding rewrites the EditText from the updated entity value.
                notifyItemChanged(clickPosition)

            }

            baseHoldr.getView<ImageView>(R.id.ivMinSub).setOnClickListener {
                // Stepping down is floored at the minimum. For example, with min 1, "3" becomes 2
                // and "2" becomes 1, which stays 1.
                val value = (view.text.toString().toIntOrNull() ?: 0) - 1
                val newValue = if (value <= (entity?.minValue ?: 0)) {
                    entity?.minValue
                } else value
                entity?.value = newValue.toString()
                notifyItemChanged(clickPosition)
            }



            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Empty text counts as 0. A value above the maximum rewrites the text to the
                // maximum and moves the cursor to the end. For example, typing 70 with max 60
                // shows 60, and the re-fired watcher then sees an in-range value. A value below
                // the minimum stores the minimum but leaves the text alone, so partial input such
                // as "1" toward "12" stays typeable.
                override fun afterTextChanged(s: Editable?) {
                    val intValue = if (s?.isEmpty() == true) {
                        0
                    } else {
                        s.toString().toInt()
                    }
                    val value = if (intValue > (entity?.maxValue ?: 0)) {
                        view?.setText(entity?.maxValue.toString())
                        view?.setSelection(view.text.length)
                        entity?.maxValue
                    } else if (intValue < (entity?.minValue ?: 0)) {
                        entity?.minValue
                    } else intValue
                    entity?.value = value.toString()
                }
            }
            view.addTextChangedListener(watcher)
            // The watcher is kept in the tag so that the next bind can detach it.
            view.setTag(R.id.editAmount, watcher)

            // Losing focus clamps the visible text as well. For example, "1" with min 5 becomes
            // "5".
            view.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val text = view.text
                    val intValue = text.toString().toIntOrNull() ?: 0
                    val newValue = if (intValue > (entity?.maxValue ?: 0)) {
                        entity?.maxValue ?: 0
                    } else if (intValue < (entity?.minValue ?: 0)) {
                        entity?.minValue ?: 0
                    } else {
                        intValue
                    }

                    view.setText(newValue.toString())
                    view.setSelection(view.text.length)
                    entity?.value = newValue.toString()
                }
            }
            baseHoldr.setGone(R.id.itemCheckbox, checkboxVisible)
            val checkBox = baseHoldr.getView<AppCompatCheckBox>(R.id.itemCheckbox).apply {
                // A missing entity defaults to checked.
                isChecked = entity?.isShow ?: true
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                entity?.isShow = isChecked
            }
        }
    }

    companion object {

        const val KEY_INDICATOR = "indicator"

        /**
         * Opens the screen for one indicator name and sets the extra read by the indicator
         * property.
         */
        fun start(context: Context, indicator: String) {
            val intent = Intent(context, SetIndicatorParmsActivity::class.java).apply {
                putExtra(KEY_INDICATOR, indicator)
            }
            context.startActivity(intent)
        }
    }


}
