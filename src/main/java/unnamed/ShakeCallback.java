/*
 * Reacts to a detected shake on a CShakeView and does nothing while the view is loading. If the
 * result layout is hidden, a new shake starts. Otherwise the layout for the current result type
 * plays the shake animation and the shake restarts. In both cases the hint is hidden and sound 1
 * from the pool plays at the current media volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import com.brilevio.amazon.client2231547.view.CShakeView;

public class ShakeCallback
{
	public final CShakeView view;

	public ShakeCallback(CShakeView view)
	{
		this.view = view;
	}

	public void onShake()
	{
		if (CShakeView.isLoading(this.view)) {
			return;
		}
		if (CShakeView.getResultLayout(this.view).getVisibility() == View.GONE) {
			this.view.startShake();
		} else {
			// Result types other than 11, 12, 18 and 19 animate nothing but still restart the
			// shake.
			switch (CShakeView.getResultType(this.view)) {
			case 11: 
				
				CShakeView.getProductLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
				break;
			case 12: 
				
				CShakeView.getCommentLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
				break;
			case 18: 
				
				CShakeView.getWeiboLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
				break;
			case 19: 
				
				CShakeView.getFullLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
			}
			this.view.restartShake();
		}
		CShakeView.getHintView(this.view).setVisibility(View.INVISIBLE);
		
		// Play shake sound
		final SoundResources soundResources = CShakeView.getSoundResources(this.view);
		// Volume is the music stream's level as a fraction of its maximum, e.g. 6 of 15 gives 0.4
		// on both channels; the 1.0f factor forces float division.
		final float volume = 1.0f * soundResources.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / soundResources.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Key 1 must map to a loaded sound id, because unboxing a missing entry throws
		// NullPointerException.
		soundResources.soundPool.play((Integer) soundResources.soundMap.get(1), volume, volume, 1, 0, 1.0f);
	}
}
