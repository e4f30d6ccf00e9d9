package unnamed;

/**
 * Settings of an input source; no source reads any yet.
 */
public class ControlSettings {
}
