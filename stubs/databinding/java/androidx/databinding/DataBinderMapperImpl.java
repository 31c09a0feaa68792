// Stand-in for the class that the data-binding compiler generates in each app, and that
// DataBindingUtil creates as its mapper. Written from this app's calls: it merges the app's own
// generated mapper, com.garbedor.zzhopen.DataBinderMapperImpl (found by its name when a binding
// is first asked for), which in turn brings the base adapters' mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.garbedor.zzhopen");
    }
}
