/*
 * Shows the categories of one album in a vertical list. onCreate binds the views, installs a
 * ResourcesActivityAdapter, and passes the "ID" extra to init. init requests the album list, and
 * on success startAlbumActivity parses the reply and gives its categories to the adapter. When the
 * extra is missing or 0, no request is made and the list stays empty.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.ResourcesActivityAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.HomeCatModluesData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.resource.ResourceManager;

public class ResourcesActivity extends BaseActivity {
    /**
     * Tag used only in the error log of init.
     */
    private final String TAG = "Joshua>ResourcesA...";
    @BindView(R.id.resources_recycler_view)
    RecyclerView resourcesRecyclerView;
    private ResourceManager mResourceManager;
    private ResourcesActivityAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);
        ButterKnife.bind(this);
        mResourceManager = new ResourceManager(this);
        resourcesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResourcesActivityAdapter(this);
        resourcesRecyclerView.setAdapter(adapter);
        // The extra defaults to 0, and init skips the request for 0.
        init(getIntent().getIntExtra("ID", 0));
    }


    private void init(int albumId) {
        if (albumId != 0) {

            // A success goes straight to startAlbumActivity. A failure logs the code and message
            // and shows a toast.
            mResourceManager.getAlbumList(albumId, 1, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    startAlbumActivity(result);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                    Toaster.show("获取专辑失败");
                }
            });
        }
    }

    private void startAlbumActivity(ResultSupport result) {
        @SuppressWarnings("ConstantConditions")
        HomeCatModluesData homeCatModluesData = GsonUtils.getGson().fromJson(result.getModel("data").toString(), HomeCatModluesData.class);
        adapter.setItems(homeCatModluesData.getCategories());

    }


    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt is inherited from BaseActivity and is set again on every start.
        toolbar_txt.setText("专辑列表");
    }
}
