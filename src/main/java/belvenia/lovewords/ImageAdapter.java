/*
 * Binds an array of drawable ids to a RecyclerView, one row_layout cell per id, with Picasso
 * loading each image scaled to 200 by 200. Tapping a cell starts DetailsActivity with the whole id
 * array and the tapped position, so the detail pager can open on that image and swipe through the
 * rest in the same order.
 */
package belvenia.lovewords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>{
	
	private Context context;
	public int[] mThumbIds;
	
	public ImageAdapter(Context context ,int[] mThumbIds){
		this.context=context;
		this.mThumbIds=mThumbIds;
		
	}
	@Override
	public  ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
		View view =LayoutInflater.from(viewGroup.getContext())
		.inflate(R.layout.row_layout, viewGroup,false);
		return new ViewHolder(view) ;
		
	}
	
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i){
		
			// Resizing to 200 by 200 keeps thumbnails small in memory, whatever size the source
			// drawable has.
			Picasso.with(context)
			.load(mThumbIds[i])
			.resize(200, 200)
			.into(viewHolder.img_android);
		
	}

	@Override
	public int getItemCount() {
		return mThumbIds.length;	}
	
	public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		ImageView img_android;
		
		public ViewHolder(View view){
			super(view);
			view.setOnClickListener(this);
			img_android = (ImageView) view.findViewById(R.id.img_android);
		}
		
		@Override
		public void onClick(View v){
	    	Intent detailsIntent = new Intent(v.getContext(), DetailsActivity.class);
	 		Bundle bundle = new Bundle();
	 		// The entire array is passed, not just one id, so DetailsActivity can build its pager
	 		// in the same order.
	 		bundle.putIntArray("Array", mThumbIds);
	 		detailsIntent.putExtras(bundle);
	 		// The position goes as a string under "URL" because DetailsActivity reads it with
	 		// getStringExtra and parses it.
	 		detailsIntent.putExtra("URL",""+getPosition());
	 		// The adapter is given an application context, and starting an activity from a
	 		// non-Activity context requires the new-task flag.
	 		detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	 		context.startActivity(detailsIntent);	  
			
		}			
	}
}
