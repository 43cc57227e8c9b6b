/*
 * Groups the audio manager, sound pool and a map from sound keys to loaded pool ids; ShakeCallback
 * plays the entry under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundResources 
{
	public AudioManager audioManager;
	public SoundPool soundPool;
	public HashMap soundMap;
	public Context context;
}
