/*
 * A group of three lights, each limited to the given bounds: a grey ambient light at 0.4, a white
 * directional light aimed down and toward negative z, and a half-strength one aimed straight up.
 */
package unnamed;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Bounds;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Group;
import javax.media.j3d.Light;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

public class LightRig extends Group {
    
    /**
     * initializes the lights
     */
    public LightRig(Bounds lightBounds ) {
        
        Light LocalAmbient = new AmbientLight(new Color3f(0.4f, 0.4f, 0.4f));
        LocalAmbient.setInfluencingBounds(lightBounds);
        this.addChild(LocalAmbient);
        Light LocalDirTop = new DirectionalLight(new Color3f(1.0f, 1.0f, 1.0f), new Vector3f(0.0f, -1.0f, -0.5f));
        LocalDirTop.setInfluencingBounds(lightBounds);
        this.addChild(LocalDirTop);
        
        // Pointing up along y, it lights the undersides left dark by the top light.
        Light LocalDirBottom = new DirectionalLight(new Color3f(0.5f, 0.5f, 0.5f), new Vector3f(0.0f, 1.0f, 0.0f));
        LocalDirBottom.setInfluencingBounds(lightBounds);
        this.addChild(LocalDirBottom);
    }
}
