// Part of the stand-in for the app's backend (the real one can't be had here): the in-memory
// state, loaded from seed.json, with the lookups, the token store and the file store.

const fs = require('node:fs');
const crypto = require('node:crypto');
const { badRequest, forbidden, notFound, unauthorized } = require('./http');

const ms = (iso) => (iso ? Date.parse(iso) : Date.now());

const EXT_MIME = {
  png: 'image/png', jpg: 'image/jpeg', jpeg: 'image/jpeg', gif: 'image/gif', webp: 'image/webp', heic: 'image/heic',
  bmp: 'image/bmp', mp4: 'video/mp4', webm: 'video/webm', '3gp': 'video/3gpp', mov: 'video/quicktime', mkv: 'video/x-matroska',
  pdf: 'application/pdf', txt: 'text/plain', csv: 'text/csv', zip: 'application/zip', json: 'application/json',
  doc: 'application/msword', docx: 'application/vnd.openxmlformats-officedocument.wordprocessingml.document',
  xls: 'application/vnd.ms-excel', xlsx: 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet',
  mp3: 'audio/mpeg', m4a: 'audio/mp4', ogg: 'audio/ogg',
};

function extOf(filename) {
  const m = /\.([A-Za-z0-9]+)$/.exec(filename || '');
  return m ? m[1].toLowerCase() : '';
}

// A few file signatures, for parts sent with no usable type or extension.
function sniff(data) {
  const head = data.subarray(0, 12);
  const ascii = head.toString('latin1');
  if (head[0] === 0x89 && ascii.slice(1, 4) === 'PNG') return 'image/png';
  if (head[0] === 0xff && head[1] === 0xd8 && head[2] === 0xff) return 'image/jpeg';
  if (ascii.startsWith('GIF8')) return 'image/gif';
  if (ascii.startsWith('RIFF') && ascii.slice(8, 12) === 'WEBP') return 'image/webp';
  if (ascii.slice(4, 8) === 'ftyp') return /^(heic|heix|mif1)/.test(ascii.slice(8, 12)) ? 'image/heic' : 'video/mp4';
  if (ascii.startsWith('%PDF')) return 'application/pdf';
  return null;
}

// The part's own type wins; an empty, generic or wildcard one ("image/*": the app's MimeType.ALL)
// is worked out from the file name, then from the bytes.
function mimeOf(mimeType, filename, data) {
  const given = (mimeType || '').split(';')[0].trim().toLowerCase();
  if (/^[a-z]+\/[a-z0-9.+-]+$/.test(given) && given !== 'application/octet-stream') return given;
  return EXT_MIME[extOf(filename)] || (data && sniff(data)) || 'application/octet-stream';
}

// The media type the client knows: image | video | document.
function mediaTypeOf(mime) {
  if (mime.startsWith('image/')) return 'image';
  if (mime.startsWith('video/')) return 'video';
  return 'document';
}

class State {
  constructor(seedFile, { accessTtlMs, refreshTtlMs }) {
    this.seedFile = seedFile;
    this.accessTtlMs = accessTtlMs;
    this.refreshTtlMs = refreshTtlMs;
    this.online = new Map(); // userId -> number of connected sockets (kept by lib/events.js)
    this.reset();
  }

  reset() {
    const seed = JSON.parse(fs.readFileSync(this.seedFile, 'utf8'));
    this.workspace = { ...seed.workspace };
    this.subscription = JSON.parse(JSON.stringify(seed.subscription));
    this.defaultSettings = { ...seed.defaultSettings };
    this.users = new Map();
    for (const u of seed.users) {
      this.users.set(u.id, {
        ...u,
        avatar: u.avatar ? { m: u.avatar, s: u.avatar, l: u.avatar, xl: u.avatar } : null,
        settings: { ...this.defaultSettings },
      });
    }
    this.files = new Map(); // sourceName -> { data, contentType }
    for (const f of seed.files) {
      const data = f.base64 ? Buffer.from(f.base64, 'base64') : Buffer.from(f.text || '', 'utf8');
      this.files.set(f.sourceName, { data, contentType: f.contentType });
    }
    this.chats = new Map();
    for (const c of seed.teamChats) {
      this.chats.set(c.id, {
        id: c.id, type: c.type, name: c.name || '', createdBy: c.createdBy, createdAt: ms(c.createdAt),
        members: (c.members || []).map((m) => ({ userId: m.userId, role: m.role })),
        parentMessageId: c.parentMessageId ?? null,
        followers: new Set(c.followers || []),
        hiddenFor: new Set(),
        lastRead: new Map(Object.entries(c.lastRead || {}).map(([k, v]) => [Number(k), v])),
      });
    }
    // Messages and system messages share one ordering sequence (seq), used for paging.
    this.seq = 0;
    const timeline = [
      ...seed.teamMessages.map((m) => ({ kind: 'message', m })),
      ...seed.systemMessages.map((m) => ({ kind: 'system', m })),
    ].sort((a, b) => ms(a.m.createdAt) - ms(b.m.createdAt));
    this.messages = new Map();
    this.systemMessages = new Map();
    this.attachments = new Map();
    for (const { kind, m } of timeline) {
      if (kind === 'system') {
        this.systemMessages.set(m.id, { id: m.id, chatId: m.chatId, type: m.type, text: m.text, createdAt: ms(m.createdAt), seq: ++this.seq });
        continue;
      }
      this.messages.set(m.id, {
        id: m.id, chatId: m.chatId, userId: m.userId, createdAt: ms(m.createdAt), text: m.text,
        mentionsIds: mentionsOf(m.text), attachmentIds: [], editedAt: null, deleted: false, seq: ++this.seq,
      });
      for (const a of m.attachments || []) {
        const file = this.files.get(a.sourceName);
        this.attachments.set(a.id, {
          id: a.id, name: a.name, sourceName: a.sourceName, type: a.type, messageId: m.id,
          createdAt: ms(a.createdAt || m.createdAt), size: file ? file.data.length : null,
        });
        this.messages.get(m.id).attachmentIds.push(a.id);
      }
    }
    this.customers = new Map(seed.customers.map((c) => [c.id, { ...c }]));
    this.customerChats = new Map(seed.customerChats.map((c) => [c.id, { ...c }]));
    this.customerMessages = new Map(seed.customerMessages.map((m) => [m.id, { ...m, createdAt: ms(m.createdAt) }]));

    const maxId = (map) => Math.max(0, ...map.keys());
    this.nextId = {
      chat: maxId(this.chats) + 1,
      message: maxId(this.messages) + 1,
      system: maxId(this.systemMessages) + 1,
      attachment: maxId(this.attachments) + 1,
      customer: maxId(this.customers) + 1,
      customerChat: Math.max(1000, maxId(this.customerChats)) + 1,
      customerMessage: maxId(this.customerMessages) + 1,
    };

    this.tokens = new Map(); // token -> { kind, userId, sessionId, expiresAt }
    this.sessions = new Map(); // sessionId -> { userId, revoked }
    this.pushTokens = { firebase: new Map(), notification: new Map() }; // userId -> Set of tokens
    this.invitedEmails = new Set();
    this.rooms = new Map(); // chatId -> stream room (see routes/stream.js)
    this.userRoom = new Map(); // userId -> chatId of the room the user is in
  }

  id(kind) {
    return this.nextId[kind]++;
  }

  // --- tokens ---

  issueTokens(userId, sessionId) {
    const make = (kind, ttl) => {
      const token = crypto.randomBytes(24).toString('base64url');
      const expiresAt = Date.now() + ttl;
      this.tokens.set(token, { kind, userId, sessionId, expiresAt });
      return { token, expiresAt };
    };
    return { accessToken: make('access', this.accessTtlMs), refreshToken: make('refresh', this.refreshTtlMs) };
  }

  login(email, password) {
    const user = [...this.users.values()].find((u) => u.email.toLowerCase() === String(email).trim().toLowerCase());
    if (!user || user.password !== password) throw unauthorized('Your email or password is incorrect. Please try again');
    const sessionId = crypto.randomUUID();
    this.sessions.set(sessionId, { userId: user.id, revoked: false });
    return { user, ...this.issueTokens(user.id, sessionId) };
  }

  // A refresh token is used once: it is replaced, with the access token, by a new pair.
  refresh(token) {
    const t = this.tokens.get(token);
    if (!t || t.kind !== 'refresh' || this.sessions.get(t.sessionId)?.revoked) throw unauthorized();
    this.tokens.delete(token);
    if (t.expiresAt <= Date.now()) throw unauthorized('Refresh token expired');
    return this.issueTokens(t.userId, t.sessionId);
  }

  // Ends the session of this refresh token; returns its id (to drop its sockets) or null.
  logout(token) {
    const t = this.tokens.get(token);
    if (!t || t.kind !== 'refresh') return null;
    this.sessions.get(t.sessionId).revoked = true;
    for (const [key, value] of this.tokens) if (value.sessionId === t.sessionId) this.tokens.delete(key);
    return t.sessionId;
  }

  // allowExpired: the socket handshake keeps the token it was given at start (see contract 3).
  checkAccess(token, { allowExpired = false } = {}) {
    const t = token && this.tokens.get(token);
    if (!t || t.kind !== 'access' || this.sessions.get(t.sessionId)?.revoked) throw unauthorized();
    if (!allowExpired && t.expiresAt <= Date.now()) throw unauthorized('Token expired');
    const user = this.users.get(t.userId);
    if (!user) throw unauthorized();
    return { user, sessionId: t.sessionId };
  }

  // --- files ---

  storeFile(file) {
    const contentType = mimeOf(file.mimeType, file.filename, file.data);
    const ext = extOf(file.filename) || Object.keys(EXT_MIME).find((e) => EXT_MIME[e] === contentType) || '';
    const sourceName = crypto.randomUUID() + (ext ? `.${ext}` : '');
    this.files.set(sourceName, { data: file.data, contentType });
    return { sourceName, contentType, type: mediaTypeOf(contentType), size: file.data.length };
  }

  // --- lookups (404 when unknown, 403 when the user may not see it) ---

  user(id) {
    const u = this.users.get(id);
    if (!u) throw notFound();
    return u;
  }

  // Members of a chat; a thread's members are those of its parent chat.
  membersOf(chat) {
    if (chat.type === 'thread') return this.membersOf(this.parentChatOf(chat));
    return chat.members;
  }

  memberIds(chat) {
    return this.membersOf(chat).map((m) => m.userId);
  }

  isMember(chat, userId) {
    return this.memberIds(chat).includes(userId);
  }

  parentChatOf(thread) {
    return this.chats.get(this.messages.get(thread.parentMessageId).chatId);
  }

  chatFor(chatId, userId) {
    const chat = this.chats.get(chatId);
    if (!chat) throw notFound();
    if (!this.isMember(chat, userId)) throw forbidden();
    return chat;
  }

  messageFor(messageId, userId) {
    const m = this.messages.get(messageId);
    if (!m) throw notFound();
    this.chatFor(m.chatId, userId);
    return m;
  }

  threadOfMessage(messageId) {
    for (const c of this.chats.values()) if (c.type === 'thread' && c.parentMessageId === messageId) return c;
    return null;
  }

  chatMessages(chatId) {
    return [...this.messages.values()].filter((m) => m.chatId === chatId).sort((a, b) => a.seq - b.seq);
  }

  lastMessage(chatId) {
    const list = this.chatMessages(chatId);
    return list[list.length - 1] || null;
  }

  unreadCount(chat, userId) {
    const last = chat.lastRead.get(userId) || 0;
    return this.chatMessages(chat.id).filter((m) => m.userId !== userId && !m.deleted && m.id > last).length;
  }

  lastActivity(chat) {
    const m = this.lastMessage(chat.id);
    return m ? m.seq : 0;
  }

  customerChat(chatId) {
    const c = this.customerChats.get(chatId);
    if (!c) throw notFound();
    return c;
  }

  workspaceUserIds() {
    return [...this.users.keys()];
  }

  searchUsers(search) {
    const q = (search || '').trim().toLowerCase();
    return [...this.users.values()].filter((u) => !q
      || `${u.firstName} ${u.lastName}`.toLowerCase().includes(q)
      || u.email.toLowerCase().includes(q)
      || String(u.extension || '').includes(q));
  }
}

// "@{{7|Ann Lee}}" in a message text mentions user 7 (the client's UserMention format).
function mentionsOf(text) {
  return [...new Set([...(text || '').matchAll(/@\{\{(\d+)\|/g)].map((m) => Number(m[1])))];
}

function page(list, limit, offset) {
  const start = offset || 0;
  return limit === undefined ? list.slice(start) : list.slice(start, start + limit);
}

function requireNonEmpty(value, name) {
  if (typeof value !== 'string' || !value.trim()) throw badRequest(`${name} is required`);
  return value.trim();
}

module.exports = { State, mentionsOf, mimeOf, mediaTypeOf, page, requireNonEmpty };
