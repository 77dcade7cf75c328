/*
 * Wraps Fresco to load images into SimpleDraweeView widgets from app resources, files, network
 * URLs and animated sources. Each public loader turns its input into a URI string or Uri and hands
 * it to one of three base methods: loadImage, loadImageAsCircle or loadGif. Each of these builds a
 * fresh hierarchy with a fade, a placeholder and a scale type, then attaches the image to the
 * view. All circle loads share one static RoundingParams, and pauseLoader and resumeLoader switch
 * Fresco's whole image pipeline.
 */
package com.elvitro.tennews.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 类描述：图片加载类（基于Fresco）封装 <br>
 */
public class ImageLoad {

	/**
	 * 共享的圆形图片配置对象
	 */
	private static RoundingParams circleParams;

	static {
		// Built once when the class loads. Every circle hierarchy points at this same object, so
		// changing it through getCircleParams alters all later circle loads.
		circleParams = new RoundingParams();
		circleParams.setRoundAsCircle(true);
	}

	public static RoundingParams getCircleParams() {
		return circleParams;
	}

	private ImageLoad() {

	}

	//#######################本地相关#########################

	/**
	 * 1-加载本地资源图片（一般为应用资源图片） 通常为应用中的图片 如：布局文件通过 android:src 或者 android:background 等属性所引用的资源图片
	 */
	public static void loadImageRes(Context context, @DrawableRes int resId, SimpleDraweeView simpleDraweeView) {
		String uri = "res://" + context.getPackageName() + "/" + resId;
		loadImage(uri, simpleDraweeView);
	}

	/**
	 * 1-加载本地资源图片（一般为应用资源图片）(显示为圆形图片)
	 */
	public static void loadImageResAsCircle(Context context, @DrawableRes int resId, SimpleDraweeView simpleDraweeView) {
		String uri = "res://" + context.getPackageName() + "/" + resId;
		loadImageAsCircle(uri, simpleDraweeView);
	}

	/**
	 * 2-加载本地文件图片 从文件系统读取时使用 如：应用所下载的图片，通常在sdcard
	 */
	public static void loadImageFile(String filePath, SimpleDraweeView simpleDraweeView) {
		String uri = "file://" + filePath;
		loadImage(uri, simpleDraweeView);
	}

	/**
	 * 2-加载本地文件图片 从文件系统读取时使用 如：应用所下载的图片，通常在sdcard(显示为圆形图片)
	 */
	public static void loadImageFileAsCircle(String filePath, SimpleDraweeView simpleDraweeView) {
		String uri = "file://" + filePath;
		loadImageAsCircle(uri, simpleDraweeView);
	}

	//#######################网络相关#########################
	/**
	 * 按控件宽高请求缩放后的网络图片
	 */
	public static void loadQNetImage(String uri, SimpleDraweeView simpleDraweeView) {
		//附加缩放参数：控件宽高、jpg格式、渐进显示、质量70
		uri = uri + "?imageView2/1/w/" + simpleDraweeView.getWidth() + "/h/" + simpleDraweeView.getHeight() + "/format/jpg" + "/interlace/1" + "/q/70";
		// The size comes from the view's current width and height, so a 300 by 200 view turns
		// "a.png" into "a.png?imageView2/1/w/300/h/200/format/jpg/interlace/1/q/70". A view that
		// has not been laid out yet reports 0 for both and sends w/0/h/0.
		loadImage(uri, simpleDraweeView);
	}

	/**
	 * 按控件宽高请求缩放后的网络图片(显示为圆形图片)
	 */
	public static void loadQCircleHead(String uri, SimpleDraweeView simpleDraweeView) {
		//附加缩放参数：控件宽高、jpg格式、渐进显示、质量70
		uri = uri + "?imageView2/1/w/" + simpleDraweeView.getWidth() + "/h/" + simpleDraweeView.getHeight() + "/format/jpg" + "/interlace/1" + "/q/70";
		// Uses the same size suffix as loadQNetImage, then the circle hierarchy with the avatar
		// placeholder.
		loadImageAsCircle(uri, simpleDraweeView);
	}


	/**
	 * 3-加载网络图片 应用中，图片从服务端下载（通常为后台服务端）使用此方法
	 */

	public static void loadNetImage(String uri, SimpleDraweeView simpleDraweeView) {
		// The URI goes through unchanged, with no size parameters.
		loadImage(uri, simpleDraweeView);
	}

	/**
	 * 3-加载网络图片 应用中，图片从服务端下载（通常为后台服务端）使用此方法(显示为圆形图片)
	 */
	public static void loadCircleHead(String uri, SimpleDraweeView simpleDraweeView) {
		loadImageAsCircle(uri, simpleDraweeView);
	}

	//##########################私有的基础配置图片加载相关######################

	/**
	 * 加载所有图片的基础方法(在该方法内部提供为普通默认图片资源处理)
	 */
	public static void loadImage(String uri, SimpleDraweeView simpleDraweeView) {
		// A new hierarchy on every call replaces whatever the view had. The gray placeholder
		// shows, center-cropped, until the image arrives, and the image then fades in over 300 ms.
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppUtils.getContext().getResources()).setFadeDuration(300)// 设置渐变淡出的时间
				.setPlaceholderImage(R.drawable.bg_img_gray)  // 占位图
				.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)// 设置占位图的拉伸
				.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)// 设置图片最终显示的拉伸
				.build();
		simpleDraweeView.setHierarchy(hierarchy); //应用配置
		simpleDraweeView.setImageURI(uri); //应用URI到控件
	}

	/**
	 * 加载所有图片的基础方法(在该方法内部提供为头像相关的圆形图片默认处理)(显示为圆形图片)
	 */
	private static void loadImageAsCircle(String uri, SimpleDraweeView simpleDraweeView) {
		// Differs from loadImage only in the shared circular rounding and the avatar placeholder.
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppUtils.getContext().getResources()).setFadeDuration(300)// 设置渐变淡出的时间
				.setRoundingParams(circleParams) //设置图片圆形显示
				.setPlaceholderImage(R.drawable.commen_amatar_default) //圆形头像占位图
				.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)// 设置占位图的拉伸
				.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)// 设置图片最终显示的拉伸
				.build();
		simpleDraweeView.setHierarchy(hierarchy); //应用配置
		simpleDraweeView.setImageURI(uri); //应用URI到控件
	}
	//##########################只加载GifApng动画的方法#########################

	/**
	 * 1-加载本地资源GifApng动画（一般为应用资源图片） 通常为应用中的图片 如：布局文件通过 android:src 或者 android:background 等属性所引用的资源GifApng动画
	 */
	public static void loadGifRes(Context context, @DrawableRes int resId, SimpleDraweeView simpleDraweeView) {
		// Unlike the still-image loaders, the animation paths parse a Uri and attach it through a
		// controller rather than setImageURI.
		Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + resId);
		loadGif(uri, simpleDraweeView);
	}

	/**
	 * 2-加载本地文件GifApng动画 从文件系统读取时使用 如：应用所下载的图片，通常在sdcard
	 */
	public static void loadGifFile(String filePath, SimpleDraweeView simpleDraweeView) {
		Uri uri = Uri.parse("file://" + filePath);
		loadGif(uri, simpleDraweeView);
	}

	/**
	 * 3-加载网络GifApng动画 应用中，GifApng动画从服务端下载（通常为后台服务端）使用此方法
	 */
	public static void loadNetGif(String uri, SimpleDraweeView simpleDraweeView) {
		loadGif(Uri.parse(uri), simpleDraweeView);
	}

	/**
	 * 加载GifApng动画的基础方法：Fresco的SimpleDraweeView控件直接加载GifApng动画
	 */
	public static void loadGif(Uri uri, SimpleDraweeView simpleDraweeView) {
		// FIT_XY stretches both the placeholder and the frames to the view's bounds, ignoring
		// aspect ratio.
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppUtils.getContext().getResources()).setFadeDuration(300) //设置渐变淡出的时间
				.setPlaceholderImage(R.drawable.image_placeholder)//设置占位图
				.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)//设置占位图的拉伸
				.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)//设置图片最终显示的拉伸
				.build();

		DraweeController controller;
		//设置加载控制器：自动播放动画，失败时保留图片
		controller = Fresco.newDraweeControllerBuilder().setUri(uri)
				.setRetainImageOnFailure(true) //失败时保留图片
				.setAutoPlayAnimations(true)//设置是否自动播放
				.build();

		simpleDraweeView.setHierarchy(hierarchy);
		simpleDraweeView.setController(controller);
	}

	/**
	 * 暂停下载和加载图片的方法
	 */
	public static void pauseLoader() {
		// The isPaused check means each call acts only when the pipeline is running. Pausing stops
		// the whole Fresco pipeline, so every view in the app stops loading until resumeLoader
		// runs.
		if (!Fresco.getImagePipeline().isPaused()) {
			Fresco.getImagePipeline().pause();
		}
	}

	/**
	 * 重新开始下载和加载图片的方法
	 */
	public static void resumeLoader() {
		// Only resumes when the pipeline is paused, so it pairs with pauseLoader in either order.
		if (Fresco.getImagePipeline().isPaused()) {
			Fresco.getImagePipeline().resume();
		}
	}
	
	
}
