package android.databinding;

/**
 * The mapper that DataBindingUtil loads; the data-binding build normally writes it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app package's mapper, through which this app's layouts get their bindings.
        addMapper(new com.jalvonix.vmsvisitor.DataBinderMapperImpl());
    }
}
