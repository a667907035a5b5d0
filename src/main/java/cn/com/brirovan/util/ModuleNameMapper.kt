package cn.com.brirovan.util

/**
 * Maps a module key to its display label; the listed keys each get a fixed label and any other key
 * gets the default one.
 */
class ModuleNameMapper {


    companion object {
        fun toModuleName(moduleNameString: String):String {
            return when(moduleNameString){
                "foodview" ->"菜品"
                "userview"->"用户"
                "trialview","articlesview"->"专题"
                "videoview"->"节目视频"
                "liveview"->"直播"
                else ->"资讯"
            }
        }
    }
}
