/*
 * Shows a filter screen where the user picks importance levels and countries, then posts the
 * choice through EventBus and closes. start() passes the previous choice as intent extras, and
 * initView loads them into `importance` and `regioncodes`. The click listeners change those two
 * collections, and the country adapter reads the same map to draw its check marks. initData loads
 * the countries asynchronously and puts an "all" row at position 0. An empty importance list marks
 * the "all" level button as selected, and an empty region map marks the "all" country row as
 * checked.
 */
package com.obvitec.cpt.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityCalendarFlitterBinding
import com.obvitec.cpt.entity.CountryEntity
import com.obvitec.cpt.event.CalendarFiltterEvent
import com.obvitec.cpt.util.ConfigUtil
import org.greenrobot.eventbus.EventBus

class CalendarFlitterActivity : AppActivity()
{

    /**
     * Inflated on first use, when initView passes its root to setContentView.
     */
    private val binding by lazy { CptActivityCalendarFlitterBinding.inflate(layoutInflater) }
    private val adapter by lazy { CountryAdapter() }

    private var country = ""
    /**
     * Holds the chosen levels as "high", "medium" and "low". initView replaces it with the list
     * from the intent extra.
     */
    private var importance = ArrayList<String>()
    /**
     * Used as an ordered set: each key maps to itself. The adapter holds this same instance, so
     * changes show after a rebind.
     */
    private var regioncodes = LinkedHashMap<String, String>()


    companion object
    {
        // The extra keys must match the ones initView reads back with getStringArrayListExtra.
        fun start(context: Context,importance:ArrayList<String>,regioncodes:ArrayList<String>)
        {
            context.startActivity(Intent().apply {
                setClass(context,
                    CalendarFlitterActivity::class.java)
                putExtra("importance", importance)
                putExtra("regioncodes", regioncodes)
            })
        }
    }

    /**
     * The layout comes from the binding in initView, not from a resource id.
     */
    override fun getLayoutId(): Int = 0

    override fun initData()
    {
        // On failure the adapter keeps no rows. On success a null `countries` list throws at the
        // `!!`.
        ConfigUtil.getInstance().loadIpCountries { isSuccess, countries,_ ->
            if (isSuccess)
            {
                val countriesList = ArrayList<CountryEntity>()
                countriesList.addAll(countries!!)
                // First entry stands for "all countries"
                countriesList.add(0,CountryEntity(
                    "",
                    "",
                    getString(R.string.all_selected),
                    "",
                    "",
                    "",
                    "",
                    1,
                    true,
                    1,
                ))
                // Row 0 is the "all" row, which the click listener and convert treat specially by
                // position.
                adapter.setNewData(countriesList)
            }

        }
    }

    override fun initView()
    {
        setContentView(binding.root)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)

        // Missing extras become empty lists, which the restore step at the end treats as "all".
        importance = intent.getStringArrayListExtra("importance") ?: arrayListOf()
        val regioncode = intent.getStringArrayListExtra("regioncodes") ?: arrayListOf()
        // For example, ["US","JP"] becomes {US=US, JP=JP}, and duplicate codes collapse into one
        // entry.
        regioncode.forEach {
            regioncodes[it]=it
        }


        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener
        {
            override fun onTitleClick(view: View?)
            {

            }

            override fun onLeftClick(view: View?)
            {
                finish()
            }

            override fun onRightClick(view: View?)
            {

            }

        })


        // Toggles the "all" level and always clears the list and the three level buttons. So
        // turning "all" off also leaves `importance` empty.
        binding.tvSelectedAll.setOnClickListener {
            binding.tvSelectedAll.isSelected = !binding.tvSelectedAll.isSelected
            importance.clear()
            binding.tvSelectedHigh.isSelected = false
            binding.tvSelectedMid.isSelected = false
            binding.tvSelectedLow.isSelected = false
        }

        // Each level button flips its own state, turns "all" off, and then adds or removes its
        // string to match. The view state and the list stay in step, so no value is added twice.
        binding.tvSelectedHigh.setOnClickListener {
            binding.tvSelectedHigh.isSelected = !binding.tvSelectedHigh.isSelected
            binding.tvSelectedAll.isSelected = false
            if (binding.tvSelectedHigh.isSelected)
            {
                importance.add("high")
            }
            else
            {
                importance.remove("high")
            }
        }

        binding.tvSelectedMid.setOnClickListener {
            binding.tvSelectedAll.isSelected = false
            binding.tvSelectedMid.isSelected = !binding.tvSelectedMid.isSelected

            if (binding.tvSelectedMid.isSelected)
            {
                importance.add("medium")
            }
            else
            {
                importance.remove("medium")
            }
        }

        binding.tvSelectedLow.setOnClickListener {
            binding.tvSelectedAll.isSelected = false
            binding.tvSelectedLow.isSelected = !binding.tvSelectedLow.isSelected

            if (binding.tvSelectedLow.isSelected)
            {
                importance.add("low")
            }
            else
            {
                importance.remove("low")
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        // Shares the map instance, so convert reads the current selection.
        adapter.selectedRegions=regioncodes
        adapter.setOnItemClickListener { quickAdapter, view, position ->

            val countryEntity=quickAdapter.getItem(position) as CountryEntity

            // Tapping the "all" row only clears the selection and never deselects anything. Other
            // rows toggle: tapping "JP" adds JP=JP, and tapping it again removes it.
            if (position==0){
                regioncodes.clear()
            }else{
                if (regioncodes[countryEntity.countryCode] == null)
                {
                    regioncodes[countryEntity.countryCode]=countryEntity.countryCode
                }
                else
                {
                    regioncodes.remove(countryEntity.countryCode)
                }
            }
            adapter.selectedRegions=regioncodes
            // A full rebind is needed because a tap can change both the tapped row and the "all"
            // row's mark.
            adapter.notifyDataSetChanged()
        }


        binding.btnOk.setOnClickListener {
            // `selectedDates` receives the importance list itself. `selectedTypes` receives a copy
            // of the region keys in the order they were chosen.
            val event=CalendarFiltterEvent().apply {
                selectedDates = importance
                selectedTypes = ArrayList(regioncodes.keys)
            }
            EventBus.getDefault().post(event)
            finish()
        }

        // Restores the button states from the list read out of the intent.
        if (importance.isEmpty())
        {
            binding.tvSelectedAll.isSelected = true
        }
        else
        {
            binding.tvSelectedAll.isSelected = false
            binding.tvSelectedHigh.isSelected = importance.contains("high")
            binding.tvSelectedMid.isSelected = importance.contains("medium")
            binding.tvSelectedLow.isSelected = importance.contains("low")
        }
    }

    /**
     * Inner class, so it reads `selectedRegions` rather than the activity's map directly.
     */
    inner class CountryAdapter : BaseQuickAdapter<CountryEntity, BaseViewHolder>(
        R.layout.cpt_item_selected_country)
    {

        /**
         * Stays empty until initView assigns the activity's map.
         */
        var selectedRegions: Map<String,String> = LinkedHashMap()
        override fun convert(holder: BaseViewHolder, item: CountryEntity)
        {
            holder.setText(R.id.tvCountry, item.name)
            // A row counts as selected when its country code is a key in the map.
            val isSelected=selectedRegions[item.countryCode]!=null
            if (isSelected) {
                holder.setGone(R.id.imgSelected,true)
            } else {
                // The "all" row shows its mark only while no country is chosen. Every other
                // unselected row, and the "all" row when something is chosen, gets false.
                if (holder.layoutPosition==0&&selectedRegions.isEmpty()){
                    holder.setGone(R.id.imgSelected,true)
                }else{
                    holder.setGone(R.id.imgSelected,false)
                }

            }
        }

    }



}
