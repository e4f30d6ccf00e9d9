/*
 * Builds a 2x2 textured square in the XY plane, centred on the origin, optionally under a
 * Billboard that turns it toward the viewer, and exposes the top node through getRoot. The
 * appearance allows its texture to be replaced at any time, so loadTexture or an animation can
 * swap images through setTexture. An empty Texture2D is assigned until then.
 */
package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import javax.media.j3d.Appearance;
import javax.media.j3d.Billboard;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Node;
import javax.media.j3d.QuadArray;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Point3d;

public class TexturedQuad implements TextureSetter, RootHolder {

    /**
     * Corners go counter-clockwise from the bottom-left, spanning -1 to 1 on X and Y.
     */
    public static final float[] COORDINATES = new float[] {
        -1f, -1f, 0, 
         1f, -1f, 0, 
         1f,  1f, 0, 
        -1f,  1f, 0
    };

    /**
     * Texture corners follow the same order, so the whole image maps once onto the quad.
     */
    public static final float[] TEX_COORDINATES = new float[] { 
        0, 0, 
        1, 0, 
        1, 1, 
        0, 1 
    };
    public Shape3D shape = new Shape3D();
    public Appearance appearance;
    public Node root;

    public TexturedQuad(boolean billboard) {
        this(billboard, true);
    }

    public TexturedQuad(boolean billboard, boolean alphaTest) {
        //создание геометрии
        QuadArray qa = new QuadArray(4, GeometryArray.COORDINATES | GeometryArray.TEXTURE_COORDINATE_2);
        qa.setCoordinates(0, COORDINATES);
        qa.setTextureCoordinates(0, 0, TEX_COORDINATES);

        shape.setGeometry(qa);

        if (billboard) {
            TransformGroup tg = new TransformGroup();
            // The Billboard rewrites this group's transform while the scene is live, which needs
            // write permission.
            tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
            Billboard bb = new Billboard(tg);
            bb.setSchedulingBounds(new BoundingSphere(new Point3d(0.0, 0.0, 0.0), Double.MAX_VALUE));
            // Rotating about a point turns the quad toward the viewer in every direction, not just
            // around one axis.
            bb.setAlignmentMode(Billboard.ROTATE_ABOUT_POINT);
            bb.setRotationPoint(0.0f, 0.0f, 0.0f);
            bb.setAlignmentAxis(0.0f, 1.0f, 0.0f);
            tg.addChild(bb);
            tg.addChild(shape);
            root = tg;
        } else {
            root = shape;
        }

        appearance = new Appearance();
        // Both capabilities must be set before the shape goes live, or later setTexture calls
        // throw.
        appearance.setCapability(Appearance.ALLOW_TEXTURE_WRITE);
        appearance.setCapability(Appearance.ALLOW_TEXTURE_READ);


        if (alphaTest) {
            //альфа-тест, прозрачные пиксели не записываются в буфер
            TransparencyAttributes ta = new TransparencyAttributes(TransparencyAttributes.BLENDED, 0, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
            appearance.setTransparencyAttributes(ta);

            RenderingAttributes ra = new RenderingAttributes();
            ra.setAlphaTestFunction(RenderingAttributes.NOT_EQUAL);
            ra.setAlphaTestValue(0);
            appearance.setRenderingAttributes(ra);
        } else {

            TransparencyAttributes ta = new TransparencyAttributes(TransparencyAttributes.NICEST, 1.0f);
            appearance.setTransparencyAttributes(ta);
        }
        shape.setAppearance(appearance);
        //назначим объект-пустышку
        setTexture(new Texture2D());
    }

    public final void loadTexture(String filename) {
        Texture t = new TextureLoader(filename, null).getTexture();
        t.setCapability(Texture.ALLOW_IMAGE_WRITE);
        setTexture(t);
    }

    @Override
    public final void setTexture(Texture t) {
        appearance.setTexture(t);
    }

    @Override
    public final Node getRoot() {
        return root;
    }
}
