package game.ashish.howzat;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The launcher: puts the engine's view on screen, attaches the director to it and opens the main
 * menu.
 */
public class HowzatActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().runWithScene(MainMenu.scene());
	}
}
