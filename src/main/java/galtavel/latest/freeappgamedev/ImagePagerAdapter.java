/*
 * Supplies pages for a pager, one page per file name in the given list, each showing an image
 * decoded from the assets folder imgs. The page count is fixed when the adapter is built. Each
 * page view is inflated, filled and added to the container on request, and removed again by the
 * three-argument a. The identity check ties each page view to the object that creation returned.
 */
package galtavel.latest.freeappgamedev;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.bo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

public class ImagePagerAdapter extends bo {
	
	/**
	 * Static, so all adapters share this one step label, used only to build log lines.
	 */
	private static String lastStep = "";			
	private static String TAG = ImagePagerAdapter.class.getSimpleName();
	private Context context;
	private int pageCount =0;	
	


	/**
	 * Adapter constructor for a list of image file names in the assets "imgs" folder.
	 */
	public ImagePagerAdapter(Context context, ArrayList imagePaths) {		
		this.context = context;
		this.imagePaths = imagePaths;		
		// The size is read once here, so adding to the list later does not change the count
		// returned below.
		this.pageCount = this.imagePaths.size();
	}
	
	/**
	 * Raw list of file names relative to imgs; each element is concatenated into the asset path.
	 */
	private ArrayList imagePaths;
	
	
	@Override
	public int a() {
		return pageCount;
	}

	@Override
	public boolean a(View view, Object object) {
		// Creation returns the inflated view itself, so a view matches its page object only when
		// they are the same instance.
		return (view == object);
	}	
	
	@Override
	public void a(ViewGroup container, int position, Object object) {
		// The object must be the view that creation added, because it is cast and detached from
		// the container.
		container.removeView( (View) object);
	}
	
	/**
	 * This method will be invoked when a page is requested to create.
	 */
	@Override
	public Object a(ViewGroup container, int position) {
	  lastStep = "instantiateItem";
	  Log.i(TAG, lastStep);	
    View itemView = null;    
    
    try  {		  
      LayoutInflater inflater = (LayoutInflater) context
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);                        
      itemView = inflater.inflate(R.layout.item_layout, null);                   
      ImageView imgView = (ImageView) itemView.findViewById(R.id.imgview_Pager);
      // The plain image view is hidden, so only the zoomable view is seen, though both receive the
      // bitmap.
      imgView.setVisibility(View.GONE);
      ZoomableImageView imgZoomableView = (ZoomableImageView) itemView.findViewById(R.id.imgTouchZoom);       
      
      // For example, a list entry a.png opens imgs/a.png. A position outside the list makes get
      // throw, and the catch below logs it.
      InputStream imgstream = context.getAssets().open("imgs/" + imagePaths.get(position));
      // decodeStream returns null when the data cannot be decoded; that null is then logged and
      // set on both views.
      Bitmap bmp = BitmapFactory.decodeStream(imgstream);
      imgstream.close();
      
      Log.i(TAG, lastStep + " bitmap>>>" + bmp );       	                 
      imgView.setImageBitmap(bmp);                      
      imgZoomableView.setImageBitmap(bmp);
      				      			      				   						      
     // The view is added only if every earlier step succeeded; after a later failure it is
     // returned without being in the container.
     container.addView(itemView);           
    }
    catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, lastStep + " error " + e.toString());
    }    
    // Returns null only when inflation itself failed; otherwise it returns the inflated view,
    // whether or not it was added.
    return itemView;
  }	

}
