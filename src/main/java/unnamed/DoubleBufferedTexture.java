package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;

import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;

public class DoubleBufferedTexture extends TexturedQuad {

    public BufferedImage[] backBuffers = new BufferedImage[2];
    public BufferedImage sourceImage;
    public Texture texture;
    public ImageComponent2D[] components;
    public int activeIndex;

    /**
     * Constructs a texture with double buffered capabilities.
     * 
     * @param imagePath The path to the image to load
     */
    public DoubleBufferedTexture(String imagePath, boolean projective) {
        super(projective);

        // create two backbuffers
        for(int i=0; i < this.backBuffers.length; i++) {
            TextureLoader loader = new TextureLoader(imagePath, null);
            this.backBuffers[i] = loader.getImage().getImage();
        }
        
        // load the src image to copy per repaint
        TextureLoader loader = new TextureLoader( imagePath, null );
        this.sourceImage = loader.getImage().getImage();

        // Create the image components (one for each backbuffer)
        this.components = new ImageComponent2D[2];
        this.components[0] = new ImageComponent2D( ImageComponent.FORMAT_RGBA, this.backBuffers[0], true, false );
        this.components[1] = new ImageComponent2D( ImageComponent.FORMAT_RGBA, this.backBuffers[1], true, false );

        // define the active index
        this.activeIndex = 0;
 
        // update the image component for the active component
        this.components[this.activeIndex].set( this.backBuffers[this.activeIndex] );
        
        // create the texture
        int width = this.sourceImage.getWidth();
        int height = this.sourceImage.getHeight();
       
        this.texture = new Texture2D( Texture.BASE_LEVEL, Texture.RGBA, width, height );

        this.texture.setCapability( Texture.ALLOW_IMAGE_WRITE );
        this.texture.setImage( 0, this.components[this.activeIndex] );
        this.texture.setMagFilter( Texture.NICEST );
        this.texture.setMinFilter( Texture.BASE_LEVEL_LINEAR );

        super.setTexture( texture );
    }


    /**
     * Gibt den Backbuffer (den gerade nicht aktiven Puffer) zurück.
     * 
     * @return The backbuffer.
     */
    public final BufferedImage getBackBuffer() {
        int nextIndex = this.activeIndex == 0 ? 1 : 0;
        return this.backBuffers[nextIndex];
    }

    /**
     * Gibt das Quellbild zurück.
     * 
     * @return The source image.
     */
    public final BufferedImage getSourceImage() {
        return this.sourceImage;
    }

    /**
     * Kopiert das Quellbild in den Backbuffer und gibt diesen zum Zeichnen zurück.
     * 
     * @return Das neue backbuffer-Image.
     */
    public final BufferedImage refreshBackBuffer() {
        int nextIndex = this.activeIndex == 0 ? 1 : 0;
        BufferedImage back = this.backBuffers[nextIndex];

        Raster srcData = this.sourceImage.getData();
        back.setData( srcData );

        return back;
    }

    /**
     * Macht den Backbuffer zum aktiven Puffer.
     */
    public final void swapBuffers() {
        int nextIndex = this.activeIndex == 0 ? 1 : 0;
        ImageComponent2D nextComponent = this.components[nextIndex];

        nextComponent.set( this.backBuffers[nextIndex] );
        this.texture.setImage( 0, nextComponent );

        this.activeIndex = nextIndex;
    }

}
