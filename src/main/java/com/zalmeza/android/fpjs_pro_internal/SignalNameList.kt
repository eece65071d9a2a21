package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.TextConstant.*

internal object SignalNameList: () -> List<String> {

    // Entries keep the order of this listing and repeats are not removed. Each constant is
    // resolved through value() again on every call, so the strings are never cached here.
    private fun signalNames() = listOf(
        Signal01, Signal02, Signal03, Signal04, Signal05, Signal06, Signal07, Signal08, Signal09, Signal10, CacheSlotKilo, DolomiteHolder, FalconHolder, GraniteHolder, HazelHolder, IvoryHolder, JasperHolder, LindenHolder, MistralHolder, NimbusHolder, OnyxHolder, PebbleHolder, SorrelHolder, UplandHolder, HeathHolder, BrookHolder, StateHolder02, StateHolder03, StateHolder04, StateHolder06, StateHolder08, StateHolder05, StateHolder20, StateHolder21, StateHolder27, StateHolder28, StateHolder68, SingletonSlot05, SingletonSlot06, SingletonSlot08, SingletonSlot09, SingletonSlot10, SingletonSlot11, SingletonSlot12, SingletonSlot13, SingletonSlot14, SingletonSlot15, SingletonSlot16, SingletonSlot17, SingletonSlot20, SingletonSlot22, SingletonSlot23, SingletonSlot24, SingletonSlot25, SingletonSlot28, SingletonSlot29, SingletonSlot30, SingletonSlot36, SingletonSlot38, SingletonSlot39, SingletonSlot40, SingletonSlot41, SingletonSlot42, SingletonSlot45, SingletonSlot46, SingletonSlot50, SingletonSlot51, SingletonSlot52, SingletonSlot53, SingletonSlot54, SingletonSlot55, SingletonSlot58, SingletonSlot59, SingletonSlot60, SingletonSlot61, StateHolder15, AlderHolder, BirchHolder, StateHolder22, StateHolder23, StateHolder24, StateHolder25, StateHolder26, CedarHolder, DuneHolder, StateHolder29, StateHolder30, StateHolder31, StateHolder32, StateHolder33, StateHolder34, StateHolder35, StateHolder36, StateHolder37, StateHolder38, StateHolder39, StateHolder40, StateHolder41, StateHolder42, StateHolder43, StateHolder44, StateHolder45, StateHolder46, StateHolder47, StateHolder48, StateHolder49, StateHolder50, StateHolder51, StateHolder52, StateHolder53, StateHolder54, StateHolder55, StateHolder56, StateHolder57, StateHolder58, StateHolder63, StateHolder65, StateHolder71, CacheSlotHazel, CacheSlotIvory, CacheSlotMaroon, BasaltHolder, InletHolder, StateHolder07, SingletonSlot34,SingletonSlot35, SingletonSlot31, SingletonSlot32, SingletonSlot33, SingletonSlot44, SingletonSlot56, SingletonSlot57, StateHolder64, StateHolder16, CacheSlotMeadow, SingletonSlot62, SingletonSlot07, SingletonSlot43, EmberHolder, FernHolder, GlacierHolder, StateHolder09, StateHolder10, HarborHolder, ThistleHolder, SingletonSlot71, SingletonSlot72, JuniperHolder, KestrelHolder, SingletonSlot73, StateHolder14, StateHolder11, StateHolder13, StateHolder12, SingletonSlot47, SingletonSlot49,SingletonSlot48, StateHolder73, SingletonSlot02, SingletonSlot04, SingletonSlot03, StateHolder69, StateHolder70, LagoonHolder, StateHolder72, SingletonSlot65, SingletonSlot64, SingletonSlot67, SingletonSlot66, SingletonSlot69, SingletonSlot68, SingletonSlot21, KelpHolder, RowanHolder, QuillHolder
    ).map { it.value() }

    // Builds a new list on each call. Anything that indexes into or compares results depends on
    // the listing order above staying the same.
    override fun invoke(): List<String> {
        return signalNames()
    }
}
