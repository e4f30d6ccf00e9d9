package com.sun.j3d.loaders.vrml97;

import com.sun.j3d.loaders.SceneBase;

/**
 * Stand-in for the VRML97 loader's scene, which no registry serves: the scene group VrmlLoader
 * builds, with nothing more.
 */
public class VrmlScene extends SceneBase {
}
