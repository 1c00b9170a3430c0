package com.rendazo.android.saas.home.ui.main

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.ColorLatLng
import com.amap.api.maps.model.HeatMapGridLayer
import com.amap.api.maps.model.HeatMapGridLayerOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.home.data.heatColorListData
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.MapPoiType
import com.rendazo.android.saas.home.data.MapPoiUnSelectTaskStrokeColors
import com.rendazo.android.saas.home.data.PoiMapValueData
import com.rendazo.android.saas.home.data.PoiResult
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.FragmentAnno
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.rosuh.filepicker.utils.dp

@FragmentAnno("HomeFragment")
class HomeMapFragment : BaseFragment(), AMap.OnMapLoadedListener,
    AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, OnAntiShakeClickListener,
    AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    // 绘制POI的任务
    private var createPoisJob: Job? = null

    // 中心圆形
    private var mCenterCircle: Circle? = null

    // 上一次绘制的热力图层
    private var mLastHeatGridLayer: HeatMapGridLayer? = null

    // 地图上POI标记点位集合
    internal val mMapPoiMap = ConcurrentHashMap<PoiResult, PoiMapValueData>()
    // 图标编码与图标地址的映射
    internal lateinit var mMapIconMap: Map<String, String>

    // 保证POI绘制不会并发执行
    private val mutex = Mutex()

    private fun onCallCreateViewResult(
        isFail: Boolean,
        grantedList: MutableList<String>,
        deniedListForever: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        PermissionHelper.hideDescCoverView(ActivityUtils.getTopActivity())
        // The third argument is true when at least one permission was denied permanently.
        PermissionHelper.permissionRequestedFlag(
            0,
            isFail,
            deniedListForever.isNotEmpty()
        )
    }

    private fun onCallCreateViewShowCover() {
        PermissionHelper.showDescCoverView(
            ActivityUtils.getTopActivity(),
            0
        )
    }

    private val polygonList = mutableListOf<Polygon>()

    /**
     * 围栏中心透明圆
     */
    private fun onCreateMapCenterCircle() {
        // An existing circle is reused, and only its radius is refreshed from ConfigManager.range;
        // its center is not set here.
        if (mCenterCircle != null) {
            mCenterCircle?.radius = ConfigManager.range
            return
        }
        mCenterCircle = getAMap().addCircle(
            CircleOptions()
                .radius(ConfigManager.range)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
    }

    private fun onCreateSurveyCircles(item: PoiResult): BaseOverlay {
        // The stroke uses the colour at full opacity and the fill uses it at 0.3 alpha. Both fall
        // back to the not-started colour when the item gives none.
        return getAMap().addCircle(
            CircleOptions().radius(item.radius).center(LatLng(item.lat, item.lon))
                .strokeWidth(2.dp.toFloat()).setStrokeDottedLineType(-1)
                .strokeColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            item.lineColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ), 1f
                    )
                )
                .fillColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            item.fillColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ), 0.3f
                    )
                )
        )
    }

    private fun onCreateSurveyPoints(
        lifecycle: Boolean?,
        item: PoiResult
    ): BaseOverlay? {

        // No icon mapping means no marker. For Point items this also means nothing is recorded in
        // mMapPoiMap.
        if (mMapIconMap[item.logoCode] == null) return null

        LogUtils.d("Poi数据 --- 渲染 --- $item")
        val drawable = mMapIconMap[item.logoCode]?.let {
            //TODO 需要知道哪里有问题，但是不能影响其他逻辑
            try {
                // submit().get() blocks until the icon is loaded, which Glide allows only off the
                // main thread; this runs on the IO coroutine from onCreateSurveyPois. The URL is
                // the icon address with the default size suffix appended.
                Glide.with(this).load("${it}${HomeMapIconValue.MAP_DEFAULT_SIZE.size}")
                    .submit().get() as Drawable
            } catch (e: Throwable) {
                // Any load failure is reported to Bugly and yields no marker, so one bad icon
                // never stops the rest of the POIs from drawing.
                CrashReport.postCatchedException(Throwable("onCreateSurveyPoints --- Glide.with -- ${mMapIconMap[item.logoCode]}${HomeMapIconValue.MAP_DEFAULT_SIZE.size}", e))
                null
            }

        } ?: return null


        // No marker is added when the calling job was reported cancelled, even though the icon has
        // already been loaded.
        if (lifecycle == true) return null

        return getAMap().addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(drawable))).position(
                LatLng(
                    item.lat,
                    item.lon
                )
            )
        ).apply {
            // The marker carries its PoiResult so a marker click can be traced back to the data
            // item.
            `object` = item
        }
    }

    internal fun onCreateSurveyPois(data: List<PoiResult>) {
        // Each call starts a new IO coroutine and only keeps the latest Job, while the mutex below
        // queues overlapping calls instead of running them side by side.
        createPoisJob = lifecycleScope.launch(Dispatchers.IO) {
            mutex.withLock {

                // Only one heat grid layer is kept: the previous one is destroyed before a new set
                // of data is drawn.
                mLastHeatGridLayer?.destroy()
                data.forEach {
                    // Cancellation is checked before each item. return@launch leaves the lock and
                    // also skips onAutoSelectPoi and the final log.
                    val isLifecycle = coroutineContext[Job]?.isCancelled
                    if (isLifecycle == true) {
                        LogUtils.d("Poi数据 ---- 停止数据渲染 ---- ")
                        return@launch
                    }
                    when (it.poiType) {
                        MapPoiType.Heating.value -> {
                            //热力图
                            val colorList = mutableListOf<ColorLatLng>()

                            run {
                                if (it.detailRespList.isNullOrEmpty()) return@run

                                val heatColorMap = LinkedHashMap<LongRange, String>()
                                // This relies on detailRespList being ordered from highest value
                                // first to lowest value last. For example, with max 700 and min
                                // 100 the step is 600 / 6 = 100, giving bands [100,200], [201,300]
                                // … [601,700]. Integer division leaves any remainder in band 6,
                                // because that band always ends at the max.
                                val heatValueRaw =
                                    (it.detailRespList[0].value - it.detailRespList[it.detailRespList.size - 1].value) / 6

                                val list = heatColorListData

                                (1..6).forEach { heatColor ->
                                    val longRangeHeat = when (heatColor) {
                                        1 -> LongRange(
                                            it.detailRespList[it.detailRespList.size - 1].value,
                                            it.detailRespList[it.detailRespList.size - 1].value + heatValueRaw
                                        )

                                        6 -> LongRange(
                                            it.detailRespList[it.detailRespList.size - 1].value + 5 * heatValueRaw + 1,
                                            it.detailRespList[0].value
                                        )

                                        else -> LongRange(
                                            it.detailRespList[it.detailRespList.size - 1].value + (heatColor - 1) * heatValueRaw + 1,
                                            it.detailRespList[it.detailRespList.size - 1].value + heatColor * heatValueRaw
                                        )
                                    }

                                    // heatColorListData must hold at least six colours, and index
                                    // 0 is used for the lowest band.
                                    heatColorMap[longRangeHeat] = list[heatColor - 1]
                                }

                                it.detailRespList.forEach { heats ->
                                    val polygonList = mutableListOf<LatLng>()
                                    heats.polygonList?.forEach { polygon ->
                                        polygonList.add(
                                            LatLng(
                                                polygon.lat,
                                                polygon.lon
                                            )
                                        )
                                    }

                                    // 按热力值所在区间给该网格着色
                                    heatColorMap.forEach { range, color ->
                                        if (heats.value in range) {
                                            colorList.add(ColorLatLng(polygonList, Color.parseColor(color)))
                                        }
                                    }
                                }
                                //热力参数
                                val option = HeatMapGridLayerOptions().apply {
                                    data(colorList)
                                    zIndex(1f)
                                    type(1)
                                }
                                mLastHeatGridLayer = getAMap().addHeatMapGridLayer(option)
                            }
                        }

                        MapPoiType.Circle.value -> {
                            //圆
                            val poiData = PoiMapValueData()
                            onCreateSurveyCircles(it)?.let { baseOverlay ->
                                poiData.circleBaseOverlay = baseOverlay
                            }
                            onCreateSurveyPoints(isLifecycle, it)
                                ?.let { baseOverlay ->
                                    poiData.pointBaseOverlay = baseOverlay
                                }

                            poiData.type = it.poiType
                            // Keys are PoiResult values, so an item equal to an earlier one
                            // replaces its entry.
                            mMapPoiMap[it] = poiData
                        }

                        MapPoiType.Polygon.value -> {
                            //面
                            val poiData = PoiMapValueData()
                            onCreateSurveyPolygons(it)
                                ?.let { baseOverlay ->
                                    poiData.polygonBaseOverlay = baseOverlay
                                }
                            onCreateSurveyPoints(isLifecycle, it)
                                ?.let { baseOverlay ->
                                    poiData.pointBaseOverlay = baseOverlay
                                }
                            poiData.type = it.poiType
                            mMapPoiMap[it] = poiData
                        }

                        MapPoiType.Point.value -> {
                            //点
                            val data1 = PoiMapValueData()
                            onCreateSurveyPoints(isLifecycle, it)
                                ?.let { baseOverlay ->
                                    data1.pointBaseOverlay = baseOverlay
                                    // Point entries are stored only when a marker was created.
                                    // Circle and Polygon entries are stored even with no overlays.
                                    data1.type = it.poiType
                                    mMapPoiMap[it] = data1
                                }

                        }

                        else -> {}
                    }
                }
            }
            // This runs after the lock is released, and only when every item was processed without
            // cancellation.
            onAutoSelectPoi()
            LogUtils.d("POI --- 绘制的数据 --- ${mMapPoiMap.keys.size}")
        }
    }

    private fun onCreateSurveyPolygons(item: PoiResult): BaseOverlay? {
        if (item.geoPointList == null || item.geoPointList.isNullOrEmpty()) return null

        val polygonList = mutableListOf<LatLng>()
        item.geoPointList.forEach { latLng ->
            if (latLng.lat == 0.0 || latLng.lon == 0.0) return@forEach
            polygonList.add(LatLng(latLng.lat, latLng.lon))
        }
        if (polygonList.isEmpty()) return null

        return getAMap().addPolygon(
            PolygonOptions().strokeWidth(2.dp.toFloat()).strokeColor(
                ColorUtils.setAlphaComponent(
                    Color.parseColor(
                        item.lineColor
                            ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                    ), 1f
                )
            )
                .fillColor(
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            item.fillColor
                                ?: MapPoiUnSelectTaskStrokeColors.TYPE_NOT_START_COLORS.color
                        ), 0.3f
                    )
                )
                .addAll(polygonList)
        )
    }

}
