/*
 * Loads 3D models from files and prepares them for the scene. The constructor reads a properties
 * file mapping object type names to model paths, and getModel looks up a path and hands it to
 * loadModel. loadModel picks a parser by the last four characters of the file name, applies
 * Gouraud shading to every shape and prints the load time. The VRML and OBJ loaders are created on
 * first use and reused, with their base path reset on each call, while applyTransparency and
 * applyShading walk any Group tree recursively.
 */
package unnamed;

import com.evmelio.loaders3d.Inspector3DS;
import com.sun.j3d.loaders.Loader;
import com.sun.j3d.loaders.Scene;
import com.sun.j3d.loaders.objectfile.ObjectFile;
import com.sun.j3d.loaders.vrml97.VrmlLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Group;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;

/**
 * This class is used to load the models (.3ds/.bs3, .wrl/.bsw, .obj/.bso).
 * <p>The property file ./config/ships.properties maps object types to model files.
 */
public final class ModelLoader {
	public ModelLoader() {
		modelPaths=new Properties();
		
		// If the file is missing or unreadable, the trace is printed and the map stays empty, so
		// every later getModel call fails with its no-file error.
		try (FileInputStream pfin=new FileInputStream("./config/ships.properties")) {
			modelPaths.load(pfin);
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
  /**
   * Loads a VRML model
   */
	private final BranchGroup loadVrml(String filename) {
		if (vrmlLoader==null) vrmlLoader=new VrmlLoader();
		//Extract the parent directory from the filename and set it as base path
		File f=new File(filename);
		// Relative references inside the model are resolved from the model's own directory.
		vrmlLoader.setBasePath(f.getParent());
		Scene scene=null;
		try {
			scene=vrmlLoader.load(filename);
		} catch (IOException ex) {
			ex.printStackTrace();
			// A load failure ends the whole process with status 1 rather than returning.
			System.exit(1);
		}
		return scene.getSceneGroup();
	}

	private final BranchGroup loadObj(String filename) {
		if (objectFileLoader==null) objectFileLoader=new ObjectFile();
		//Extract the parent directory from the filename and set it as base path
		File f=new File(filename);
		objectFileLoader.setBasePath(f.getParent());
		Scene scene=null;
		try { 
			scene=objectFileLoader.load(filename);
		} 
		catch (IOException ex) {
			ex.printStackTrace();
			// As with VRML, a failed read ends the process with status 1.
			System.exit(1);
		}
		return scene.getSceneGroup();
	}

	private final TransformGroup load3ds(String filename) {
		Inspector3DS model=null;
		try {
			model = new Inspector3DS(filename);
			//Extract the parent directory from the filename and set it as texture path
			File f=new File(filename);
			// Textures are looked up in the model file's directory.
			model.setTexturePath(f.getParent());
			model.setTextureLightingOn();
			model.parseIt();
			return model.getModel();
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			// Unlike the VRML and OBJ paths, a 3DS failure surfaces as a RuntimeException that the
			// caller may catch.
			throw new RuntimeException("Error while loading 3ds:"+filename);
		}
	}
	
	public final Group getModel(String objectType) {
		// Keys are object type names from the properties file; an unmapped type throws instead of
		// returning null.
		String modelPath=(String)modelPaths.get(objectType);
		if (modelPath==null) throw new RuntimeException("No 3d file for key: "+objectType);
		return loadModel(modelPath);
	}

	public final Group loadModel(String filename) {
		Group group=null;
		System.out.print("Loading "+filename+"...");
		long time=System.currentTimeMillis();

		// Only the last four characters choose the parser, ignoring case, so "Ship.3DS" and
		// "ship.bs3" both go to the 3DS loader; a name shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String ext=filename.substring(filename.length()-4).toLowerCase();
		if (ext.equals(".3ds") || ext.equals(".bs3")) group=load3ds(filename);
		if (ext.equals(".wrl") || ext.equals(".bsw")) group=loadVrml(filename);
		if (ext.equals(".obj") || ext.equals(".bso")) group=loadObj(filename);
		
		// Any other extension leaves group null and is rejected here.
		if (group==null) throw new RuntimeException("No parser for file: "+filename);
		applyShading(group);
		
		time=System.currentTimeMillis()-time;
		// Milliseconds are printed as seconds with three decimals, so 2047 ms prints "2.047s".
		System.out.println(""+(time/1000)+"."+String.format("%03d",time%1000)+"s");
		return group;
	}
	
	public final Group loadModelWithTransparency(String filename) {
		Group obj=loadModel(filename);
		if (obj!=null) applyTransparency(obj);
		return obj;
	}
	  //Loop to enable transparency to the appearance of Shape3D nodes
	public static void applyTransparency(Group group) {
		Enumeration enumeration=group.getAllChildren();
		while (enumeration.hasMoreElements()) {
			Object child=enumeration.nextElement();
			if (child instanceof Group) { //If child is a Group, dig deeper in that object
				Group cg=(Group)child;
				applyTransparency(cg);
			}
			else {
				if (child instanceof Shape3D) {
					Shape3D shape=(Shape3D)child;
					Appearance app=shape.getAppearance();
					// Additive blending: the source colour, scaled by its alpha, is added to what
					// is already drawn, so overlapping parts brighten instead of hiding each
					// other.
					TransparencyAttributes t = new TransparencyAttributes(TransparencyAttributes.BLENDED, 0.0f,
							TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
					app.setTransparencyAttributes(t);
					RenderingAttributes ra=new RenderingAttributes();
					// Pixels whose alpha is exactly zero are discarded entirely.
					ra.setAlphaTestFunction(RenderingAttributes.NOT_EQUAL);
					ra.setAlphaTestValue(0.0f);
					app.setRenderingAttributes(ra);
				}
			}
		}
	}
	/**
	 * Recursively gives every Shape3D under the group Gouraud shading, replacing its coloring
	 * attributes; each shape must already carry an Appearance.
	 */
	public static void applyShading(Group group) {
		Enumeration e;
		for(e=group.getAllChildren(); e.hasMoreElements();){
		  Object child=e.nextElement();
		  if(child instanceof Group){
			Group cg=(Group)child;
			applyShading(cg);
		  }
		else if(child instanceof Shape3D){
		   Shape3D shape=(Shape3D)child;
		   Appearance app=shape.getAppearance();
		   ColoringAttributes ca=new ColoringAttributes();
		   ca.setShadeModel(ColoringAttributes.SHADE_GOURAUD);
		   app.setColoringAttributes(ca);
		}
	  }
	}
	/**
	 * Created on first use by loadVrml and reused for later VRML files.
	 */
	public Loader vrmlLoader;
	/**
	 * Created on first use by loadObj and reused for later OBJ files.
	 */
	public Loader objectFileLoader;
	/**
	 * Maps each object type name to a model file path; filled once by the constructor.
	 */
	public Properties modelPaths;
}
