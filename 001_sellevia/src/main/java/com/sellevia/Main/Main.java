package com.sellevia.Main;

import com.comphenix.protocol.ProtocolManager;
import com.sellevia.ArgsCommands.Args2;
import com.sellevia.CommandBlocks.BlockCommandsSent;
import com.sellevia.CommandBlocks.CommandBlockPlaceEvent;
import com.sellevia.CommandSpy.SpyAllCommands;
import com.sellevia.CommandSpy.SpyCertainCommands;
import com.sellevia.Groups.Group1;
import com.sellevia.Groups.Group10;
import com.sellevia.Groups.Group11;
import com.sellevia.Groups.Group12;
import com.sellevia.Groups.Group13;
import com.sellevia.Groups.Group14;
import com.sellevia.Groups.Group15;
import com.sellevia.Groups.Group16;
import com.sellevia.Groups.Group17;
import com.sellevia.Groups.Group18;
import com.sellevia.Groups.Group19;
import com.sellevia.Groups.Group2;
import com.sellevia.Groups.Group20;
import com.sellevia.Groups.Group3;
import com.sellevia.Groups.Group4;
import com.sellevia.Groups.Group5;
import com.sellevia.Groups.Group6;
import com.sellevia.Groups.Group7;
import com.sellevia.Groups.Group8;
import com.sellevia.Groups.Group9;
import com.sellevia.PlayerCommands.BanCommand;
import com.sellevia.PlayerCommands.DeopCommand;
import com.sellevia.PlayerCommands.JailCommand;
import com.sellevia.PlayerCommands.KickCommand;
import com.sellevia.PlayerCommands.KillCommand;
import com.sellevia.PlayerCommands.MuteCommand;
import com.sellevia.PlayerCommands.OpCommand;
import com.sellevia.PlayerCommands.UnbanCommand;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
    public ProtocolManager protocolManager;
    //Creating strings that are use to send message to the player thats using the command
    public String playerCommand;
    public String worldCommand;
    public String banCommand;
    public String kickCommand;
    public String killCommand;
    public String opCommand;
    public String jailCommand;
    public String unopCommand;
    public String unbanCommand;
    public String muteCommand;
    public String verbalWarning;
    public String advCommand;
    public String newPlayer;
    public String playerUUID;

    //Configs for additional settings
    public FileConfiguration punishments = new YamlConfiguration();
    public FileConfiguration advcommands = new YamlConfiguration();
    public FileConfiguration commandspy = new YamlConfiguration();
    public FileConfiguration uuidsettings = new YamlConfiguration();
    public FileConfiguration commandblocks = new YamlConfiguration();
    public FileConfiguration custommessages = new YamlConfiguration();
    public FileConfiguration argscommands = new YamlConfiguration();
    //Creating config storage for UUID's to names
    public File customYml = new File(getDataFolder() + "/UUID.yml");
    public FileConfiguration customConfig = YamlConfiguration.loadConfiguration(customYml);

    public static FileConfiguration config;

    //Configs for additional settings
    public File punishmentsYml, advcommandsYml, commandspyYml, uuidsettingsYml, commandblocksYml, messagespercommandsYml, allowedargsYml;

    @Override
    public void onEnable()
    {
        //Reload command
        this.getCommand("disablecommandsreload").setExecutor(new ReloadCommand(this));

        //Storing UUID file
        customConfig.options().header("DO NOT CHANGE THIS CONFIG FILE!!!");
        saveCustomYml(customConfig, customYml);

        //Call create files for config's
        createFiles();

        //Loads up the messages
        messages();
        //Registering events
        final PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new DisablePluginCommands(this), this);
        pm.registerEvents(new DisableWholeServer(this), this);
        pm.registerEvents(new PerUser(this), this);
        pm.registerEvents(new PerWorld(this), this);
        pm.registerEvents(new UUIDToConfig(this), this);
        pm.registerEvents(new BlockCommandsSent(this), this);
        pm.registerEvents(new CommandBlockPlaceEvent(this), this);
        pm.registerEvents(new SpyAllCommands(this), this);
        pm.registerEvents(new SpyCertainCommands(this), this);
        //For the player groups
        pm.registerEvents(new Group1(this), this);
        pm.registerEvents(new Group2(this), this);
        pm.registerEvents(new Group3(this), this);
        pm.registerEvents(new Group4(this), this);
        pm.registerEvents(new Group5(this), this);
        pm.registerEvents(new Group6(this), this);
        pm.registerEvents(new Group7(this), this);
        pm.registerEvents(new Group8(this), this);
        pm.registerEvents(new Group9(this), this);
        pm.registerEvents(new Group10(this), this);
        pm.registerEvents(new Group12(this), this);
        pm.registerEvents(new Group11(this), this);
        pm.registerEvents(new Group13(this), this);
        pm.registerEvents(new Group14(this), this);
        pm.registerEvents(new Group15(this), this);
        pm.registerEvents(new Group16(this), this);
        pm.registerEvents(new Group17(this), this);
        pm.registerEvents(new Group18(this), this);
        pm.registerEvents(new Group19(this), this);
        pm.registerEvents(new Group20(this), this);

        //For all the commands
        pm.registerEvents(new DeopCommand(this), this);
        pm.registerEvents(new JailCommand(this), this);
        pm.registerEvents(new KickCommand(this), this);
        pm.registerEvents(new KillCommand(this), this);
        pm.registerEvents(new MuteCommand(this), this);
        pm.registerEvents(new OpCommand(this), this);
        pm.registerEvents(new UnbanCommand(this), this);
        pm.registerEvents(new BanCommand(this), this);
        pm.registerEvents(new Args2(this), this);

        getLogger().info("Plugin Enabled!");

        this.saveDefaultConfig();
    }

    //Method for an easier way to register events
    public static void registerEvents(Plugin plugin, Listener... listeners)
    {
        for (Listener listener : listeners)
        {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }

    //Creates the Config Files
    public void createFiles()
    {
        //Sets up the paths of the config files
        punishmentsYml = new File(getDataFolder(), "punishments.yml");
        advcommandsYml = new File(getDataFolder(), "advcommands.yml");
        commandspyYml = new File(getDataFolder(), "commandspy.yml");
        uuidsettingsYml = new File(getDataFolder(), "uuidsettings.yml");
        commandblocksYml = new File(getDataFolder(), "commandblocks.yml");
        messagespercommandsYml = new File(getDataFolder(), "messagespercommands.yml");
        allowedargsYml = new File(getDataFolder(), "allowedargs.yml");
        //Checks if the config is there
        if(!messagespercommandsYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            messagespercommandsYml.getParentFile().mkdirs();
            saveResource("messagespercommands.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            custommessages.load(messagespercommandsYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }

        //Checks if the config is there
        if(!commandblocksYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            commandblocksYml.getParentFile().mkdirs();
            saveResource("commandblocks.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            commandblocks.load(commandblocksYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }
        //Checks if the config is there
        if(!uuidsettingsYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            uuidsettingsYml.getParentFile().mkdirs();
            saveResource("uuidsettings.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            uuidsettings.load(uuidsettingsYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }
        //Checks if the config is there
        if(!punishmentsYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            punishmentsYml.getParentFile().mkdirs();
            saveResource("punishments.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            punishments.load(punishmentsYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }

        //Checks if the config is there
        if(!advcommandsYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            advcommandsYml.getParentFile().mkdirs();
            saveResource("advcommands.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            advcommands.load(advcommandsYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }

        //Checks if the config is there
        if(!commandspyYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            commandspyYml.getParentFile().mkdirs();
            saveResource("commandspy.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            commandspy.load(commandspyYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }
        //Checks if the config is there
        if(!allowedargsYml.exists())
        {
            //If not it makes it and then it saves it to the disk of the server
            allowedargsYml.getParentFile().mkdirs();
            saveResource("allowedargs.yml", false);
        }
        //Now we are gonna load it up
        try
        {
            argscommands.load(allowedargsYml);
        }
        catch(IOException | org.bukkit.configuration.InvalidConfigurationException e)
        {
            e.printStackTrace();
        }
    }

    //Method when something is changed in the file
    public void saveCustomYml(FileConfiguration ymlConfig, File ymlFile)
    {
        try
        {
            ymlConfig.save(ymlFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    //Turns the messages into messages with colors
    public void messages()
    {
        //Checks if its not null
        if(punishments.getString("punishments.sendVerbalWarning.verbalMessage") != null)
        {
            //Translates Color Codes
            verbalWarning = ChatColor.translateAlternateColorCodes('&', punishments.getString("punishments.sendVerbalWarning.verbalMessage"));
        }
        //Checks if its not null
        if (getConfig().getString("disableCommandsMessage") != null)
        {
            //Translates Color Codes
            playerCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disableCommandsMessage"));
        }
        //Checks if its not null
        if (getConfig().getString("disableWorldMessage") != null)
        {
            //Translates Color Codes
            worldCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disableWorldMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantBanMessage") != null)
		{
            //Translates Color Codes
            banCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantBanMessage"));
		}
        //Checks if its not null
        if(getConfig().getString("cantUnbanMessage") != null)
        {
            //Translates Color Codes
            unbanCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantUnbanMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantKickMessage") != null)
        {
            //Translates Color Codes
            kickCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantKickMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantMuteMessage") != null)
        {
            //Translates Color Codes
            muteCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantMuteMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantKillMessage") != null)
        {
            //Translates Color Codes
            killCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantKillMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantOpMessage") != null)
        {
            //Translates Color Codes
            opCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantOpMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantDeopMessage") != null)
        {
            //Translates Color Codes
            unopCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantDeopMessage"));
        }
        //Checks if its not null
        if(getConfig().getString("cantJailMessage") != null)
        {
            //Translates Color Codes
            jailCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantJailMessage"));
        }
    }
}
