package ui;

/**
 * The size of the engine canvas, as EngineCanvas records it.
 */
public class ResourceManager
{
	public static int CANVAS_WIDTH;
	public static int CANVAS_HEIGHT;
}
