package unnamed;

//An object that has a state and needs to be updated at the beginning of each frame
public interface TimedObject extends ObjectState,DeltaUpdatable,HasCoordinates {
}
