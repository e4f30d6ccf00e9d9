/*
 * Loads a numbered run of image files as textures. Each file name is the prefix, then the number
 * zero-padded to three digits, then the extension, starting at startNumber and rising by step. All
 * textures are loaded in the constructor and fetched later by position.
 */
package unnamed;

import com.sun.j3d.utils.image.TextureLoader;

import javax.media.j3d.Texture;

public final class TextureSequence {
  public TextureSequence(String fileName,String ext,int cnt,int startNumber,int step) {
    textures =new Texture[cnt];
    this.cnt =cnt;
    int number=startNumber;
    for (int i=0; i<cnt; i++) {
      String fn=fileName;
      //Put "0" if the number is < 10
      if (number<10) fn+="0";
      //Put "0" if the number is < 100
      if (number<100) fn+="0";
      //Put Filename Number and Extension
      fn+=""+number+ext;
      TextureLoader loader=new TextureLoader(fn,null);
      textures[i]=loader.getTexture();
      number+=step;
    }
  }
  public final Texture getTexture(int n) {
    // n runs from 0 to cnt - 1, in load order.
    return textures[n];
  }
  public final int getCount() {
    return cnt;
  }
  public final Texture[] textures;
  public final int cnt;
}
