/** Stand-in for androidx.databinding (databinding-runtime is not served here): the app's mapper over its modules. */
package androidx.databinding;

/**
 * The build would generate this from the modules that use data binding; here the one module is
 * the bundled identity SDK, named by package and loaded when first used.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.sp.shuftipro_sdk");
    }
}
