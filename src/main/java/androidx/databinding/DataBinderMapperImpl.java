package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use. It merges the app module's mapper, which in turn
 * lists the mappers it depends on through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalmelix.module_app.DataBinderMapperImpl());
    }
}
